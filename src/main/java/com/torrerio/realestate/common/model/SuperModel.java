/*
 * Contract for models with a typed serializable id, a reset of their modify state and a list of
 * ignored property names.
 */
package com.torrerio.realestate.common.model;

import java.io.Serializable;

public interface SuperModel<ID extends Serializable> {
    public ID getId();

    public void setId(ID id);

    public void resetModifyState();

    public String[] getIgnoreProperties();

}

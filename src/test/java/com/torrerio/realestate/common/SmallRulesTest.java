package com.torrerio.realestate.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torrerio.realestate.common.model.PublishMessage;
import com.torrerio.realestate.common.model.api.UserMessage;
import com.torrerio.realestate.common.util.CollectionHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class SmallRulesTest {

	@Test
	public void smallRules() {
		assertEquals(PublishMessage.Notice, PublishMessage.getType("notice"));
		assertEquals(PublishMessage.Mail, PublishMessage.getType("mail"));

		assertEquals("content", MongoDBDataSource.CONTENT_CENTER.getAutoDB());
		assertNull(MongoDBDataSource.LOG.getAutoDB());

		assertTrue(CollectionHelper.collectionIsEmpty(null));
		assertTrue(CollectionHelper.collectionIsEmpty(new ArrayList<String>()));
		assertFalse(CollectionHelper.collectionIsEmpty(Collections.singletonList("a")));

		UserMessage message = new UserMessage();
		String id = message.getId();
		assertNotNull(id);
		assertEquals(id, message.getId());
	}
}

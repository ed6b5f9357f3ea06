/*
 * Reads settings from properties files through Apache Commons Configuration. A static block loads
 * projectStatus.properties once and caches the openType key from config.properties. Every other
 * method builds a new PropertiesConfiguration per call, so each lookup parses its file again. Load
 * failures print a stack trace and yield null instead of throwing.
 */
package com.torrerio.realestate.common;

import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

public class PropertyUtils {
		private static final String  mongodb = "config.properties";
		private static final String  sheduleremind = "sheduleremind.properties";
		private static Configuration project_status_config = null;
		/**
		 * Stays null if projectStatus.properties fails to load, because that exception skips the
		 * openType lookup in the same try block.
		 */
		public static String OpenType = null;
		static{
			// Runs once when the class loads; on a ConfigurationException the stack trace is
			// printed and project_status_config stays null.
			if(project_status_config == null){
				try {
					project_status_config = new PropertiesConfiguration("projectStatus.properties");
					OpenType = getConfigKeyValue(mongodb, "openType");
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
			}
		}
		public static Configuration getProjectStatusConfig(){
			return project_status_config;
		}
		/**
		 * Returns every value stored under the key as a list; the result is null only when
		 * config.properties cannot be loaded.
		 */
		public static List<Object> ReadMongoDB(String key) {
			List<Object> result = null;
			Configuration config;
			try {
				config = new PropertiesConfiguration(mongodb);
				result = config.getList(key);
			} catch (ConfigurationException e) {
				e.printStackTrace();
			}
			return result;
		}
		public static String getMongoValue(String key) {
			String result = null;
			Configuration config;
			try {
				config = new PropertiesConfiguration(mongodb);
				result = config.getString(key);
			} catch (ConfigurationException e) {
				e.printStackTrace();
			}
			return result;
		}
		
		/**
		 * Returns the whole parsed config.properties so callers can read several keys from one
		 * parse, or null when loading fails.
		 */
		public static Configuration getMongoValues() {
			Configuration config;
			try {
				config = new PropertiesConfiguration(mongodb);
				return config;
			} catch (ConfigurationException e) {
				e.printStackTrace();
			}
			return null;
		}
		public static String getSheduleRemindValue(String key) {
			String result = null;
			Configuration config;
			try {
				config = new PropertiesConfiguration(sheduleremind);
				result = config.getString(key);
			} catch (ConfigurationException e) {
				e.printStackTrace();
			}
			return result;
		}
		
		/**
		 * Generic lookup by file name; returns null both when the file fails to load and when the
		 * key is absent.
		 */
		public static String getConfigKeyValue(String configfile,String key){
			String result = null;
			Configuration config;
			try {
				config = new PropertiesConfiguration(configfile);
				if(config == null){
					return result;
				}
				result = config.getString(key);
			} catch (ConfigurationException e) {
				e.printStackTrace();
			}
			return result;
		}
}

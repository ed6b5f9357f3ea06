package com.torrerio.realestate.aspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torrerio.realestate.annoation.Module;
import com.torrerio.realestate.common.TenantContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.core.io.FileSystemResource;

public class ModuleAspectTest {

	public static class Register {
		@Module(value = "房产登记", code = "reg", description = "登记表")
		public String save(String id) {
			return "saved " + id;
		}

		@Module("房产登记")
		public void fail() {
			throw new IllegalStateException("no");
		}
	}

	@Test
	public void aModuleMethodThatReturnsIsLoggedOnce() throws Exception {
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		context.load(new FileSystemResource("src/main/webapp/WEB-INF/applicationContext.xml"));
		context.registerBean(Register.class);
		context.refresh();
		Register register = context.getBean(Register.class);
		TenantContext.setThreadLocalUserId("u1");
		TenantContext.setThreadLocalUserName("张三");
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true, "UTF-8"));
		try {
			assertEquals("saved 7", register.save("7"));
			String lines = log.toString("UTF-8");
			assertEquals(1, lines.split("\n").length);
			for (String part : new String[] { "房产登记", "reg", "登记表", "save", "u1", "张三" }) {
				assertTrue(lines, lines.contains(part));
			}

			log.reset();
			try {
				register.fail();
				fail();
			} catch (IllegalStateException expected) {
			}
			assertEquals("", log.toString("UTF-8"));
		} finally {
			System.setOut(out);
			context.close();
		}
	}
}

/*
 * Each test fills an entity and hands it to crud with a change and a check; a detail row is a
 * second entity given the same id as its parent. crud runs every step through Db in a separate
 * EntityManager or transaction, so each comparison is between an object in memory and what the
 * database returned. All tests share one factory on the in-memory database named crud, opened
 * before the first test and closed after the last.
 */
package com.x.teamwork.core.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.x.base.core.entity.JpaObject;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Consumer;

import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each entity saved with all its fields set, loaded, changed and deleted, as a caller does it. */
class EntityCrudTest {

	/**
	 * Holds 3000 copies of one non-ASCII character followed by 3000 ASCII letters, 6000 characters
	 * in all, so the long text fields must round-trip multi-byte content of that size.
	 */
	private static final String LONG_TEXT = "长".repeat(3000) + "x".repeat(3000);

	private static EntityManagerFactory emf;

	@BeforeAll
	static void open() {
		emf = Db.open("crud");
	}

	@AfterAll
	static void close() {
		emf.close();
	}

	/**
	 * Saves the entity, sees every property back in a new EntityManager, makes the change and sees
	 * it with check, then deletes the row and sees it gone.
	 */
	private static <T extends JpaObject> void crud(T entity, Consumer<T> change, Consumer<T> check) throws Exception {
		@SuppressWarnings("unchecked")
		Class<T> cls = (Class<T>) entity.getClass();
		Db.inTx(emf, em -> em.persist(entity));
		// Properties come from the whole class chain up to, but not including, Object, so the ones
		// inherited from JpaObject are compared too. Every value must be non-null, so a new getter
		// on an entity fails this test until the test sets it.
		PropertyDescriptor[] properties = Introspector.getBeanInfo(cls, Object.class).getPropertyDescriptors();
		Db.read(emf, em -> {
			T loaded = em.find(cls, entity.getId());
			for (PropertyDescriptor property : properties) {
				try {
					// entity is the very instance passed to persist, so it also holds any values
					// filled in at insert, and the loaded copy must match them.
					Object expected = property.getReadMethod().invoke(entity);
					assertNotNull(expected, property.getName() + " is not set in the test");
					assertEquals(expected, property.getReadMethod().invoke(loaded), property.getName());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
			return loaded;
		});
		// The change is made on an instance found in its own transaction, so the commit writes it
		// as an update; check then reads the result in yet another EntityManager.
		Db.inTx(emf, em -> change.accept(em.find(cls, entity.getId())));
		Db.read(emf, em -> {
			check.accept(em.find(cls, entity.getId()));
			return null;
		});
		// remove needs an instance managed by the same EntityManager, hence the find just before
		// it.
		Db.inTx(emf, em -> em.remove(em.find(cls, entity.getId())));
		assertNull(Db.read(emf, em -> em.find(cls, entity.getId())));
	}

	private static <T> Consumer<T> expect(Object expected, Function<T, Object> getter) {
		// assertEquals compares the two as objects, so the boxed type of expected must match the
		// getter. expect(6, ...) boxes to Integer and matches an Integer count, while 6L would
		// not.
		return t -> assertEquals(expected, getter.apply(t));
	}

	@Test
	void batchOperation() throws Exception {
		BatchOperation o = new BatchOperation();
		o.setOptType("delete");
		o.setObjType("task");
		o.setBundle("task-1");
		o.setOldInfo("old title");
		o.setDescription("remove a task");
		o.setIsRunning(true);
		// The error count starts null and addErrorCount adds to it: 2 then 3 gives 5, and the
		// change in crud adds 1 to make 6 after the round trip.
		assertNull(o.getErrorCount());
		o.addErrorCount(2);
		o.addErrorCount(3);
		assertEquals(5, o.getErrorCount());
		assertEquals("OBJ_TYPE: task, OPT_TYPE: delete, BUNDLE: task-1, OLDINFO: old title, DESCRIPTION: remove a task",
				o.toString());
		crud(o, b -> b.addErrorCount(1), expect(6, BatchOperation::getErrorCount));
	}

	@Test
	void chatAndItsContent() throws Exception {
		Chat chat = new Chat();
		chat.setTaskId("task-1");
		chat.setTaskTitle("write the report");
		chat.setProjectId("project-1");
		chat.setProjectTitle("reports");
		chat.setTarget("task-1");
		chat.setSender("alice");
		chat.setIsFile(false);
		chat.setFileId(false);
		chat.setDescription("comment");
		chat.setContent("see the long text");
		chat.setDeleted(false);
		chat.setIsLob(true);
		ChatContent content = new ChatContent();
		// The content row reuses the chat's id as its own.
		content.setId(chat.getId());
		content.setContent(LONG_TEXT);
		crud(chat, c -> c.setDeleted(true), expect(true, Chat::getDeleted));
		crud(content, c -> c.setContent("short"), expect("short", ChatContent::getContent));
	}

	@Test
	void dynamicAndItsDetail() throws Exception {
		Dynamic d = new Dynamic();
		d.setBundle("task-1");
		d.setContent("title changed");
		d.setDateTimeStr("2026-12-12 10:00:00");
		d.setDescription("task edit");
		d.setObjectType("TASK");
		d.setOperator("alice");
		d.setOptTime(new Date(1765533600000L));
		d.setOptType("UPDATE");
		d.setPersonal(false);
		d.setProjectId("project-1");
		d.setProjectTitle("reports");
		d.setTarget("bob");
		d.setTaskId("task-1");
		d.setTaskTitle("write the report");
		d.setTitle("title changed");
		d.setViewUrl("/task/task-1");
		DynamicDetail detail = new DynamicDetail();
		detail.setId(d.getId());
		detail.setContent(LONG_TEXT);
		crud(d, x -> x.setPersonal(true), expect(true, Dynamic::getPersonal));
		crud(detail, x -> x.setContent(LONG_TEXT + "!"), expect(LONG_TEXT + "!", DynamicDetail::getContent));
	}

	@Test
	void priority() throws Exception {
		Priority p = new Priority();
		p.setPriority("urgent");
		p.setPriorityColor("#e62412");
		p.setOrder(3);
		p.setOwner("alice");
		crud(p, x -> x.setPriorityColor("#000000"), expect("#000000", Priority::getPriorityColor));
	}

	@Test
	void projectGroupAndLink() throws Exception {
		ProjectGroup g = new ProjectGroup();
		g.setName("customers");
		g.setOrder(1);
		g.setCreatorPerson("alice");
		g.setOwner("alice");
		ProjectGroupRele rele = new ProjectGroupRele();
		rele.setGroupId(g.getId());
		rele.setProjectId("project-1");
		crud(g, x -> x.setName("partners"), expect("partners", ProjectGroup::getName));
		crud(rele, x -> x.setProjectId("project-2"), expect("project-2", ProjectGroupRele::getProjectId));
	}

	@Test
	void projectPermission() throws Exception {
		ProjectPermission p = new ProjectPermission();
		p.setName("report writers");
		p.setProjectId("project-1");
		p.setRole("manager");
		p.setTargetId("bob@org");
		crud(p, x -> x.setRole("member"), expect("member", ProjectPermission::getRole));
	}

	@Test
	void projectTemplateKeepsItsLanesInOrder() throws Exception {
		ProjectTemplate t = new ProjectTemplate();
		// A new template starts as not deleted, so crud's non-null check passes without the test
		// setting it.
		assertFalse(t.getDeleted());
		t.setTitle("software");
		t.setOrder(2);
		t.setType("dev");
		t.setIcon("icon-1");
		t.setDescription("lanes of a software project");
		t.setOwner("alice");
		t.setTaskList(List.of("to do", "doing", "review", "done"));
		// The lists are compared with List equality, so the reversed pair must come back in its
		// new order, neither sorted nor in the old order.
		crud(t, x -> x.setTaskList(List.of("done", "to do")), expect(List.of("done", "to do"), ProjectTemplate::getTaskList));
	}

	@Test
	void systemConfigAndItsLongValue() throws Exception {
		SystemConfig c = new SystemConfig();
		c.setConfigCode("LANES");
		c.setConfigName("lanes");
		c.setConfigValue("see the long value");
		c.setValueType("text");
		c.setSelectContent("a|b");
		c.setIsMultiple(false);
		c.setOrderNumber(1);
		c.setDescription("default lanes");
		c.setIsLob(true);
		SystemConfigLobValue value = new SystemConfigLobValue();
		// The long value starts as an empty string rather than null. The change sets it back to
		// empty to show that an empty string also survives a save.
		assertEquals("", value.getLobValue());
		value.setId(c.getId());
		value.setLobValue(LONG_TEXT);
		crud(c, x -> x.setConfigValue("other"), expect("other", SystemConfig::getConfigValue));
		crud(value, x -> x.setLobValue(""), expect("", SystemConfigLobValue::getLobValue));
	}

	@Test
	void taskListRele() throws Exception {
		TaskListRele r = new TaskListRele();
		r.setProject("project-1");
		r.setTaskId("task-1");
		r.setTaskListId("lane-1");
		r.setTaskGroupId("group-1");
		r.setOrder(4);
		crud(r, x -> x.setTaskListId("lane-2"), expect("lane-2", TaskListRele::getTaskListId));
	}
}

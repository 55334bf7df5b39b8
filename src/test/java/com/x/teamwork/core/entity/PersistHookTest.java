/*
 * Each test saves through Db.inTx on one factory over the in-memory database named hook. It then
 * inspects the row with Db.read in a fresh EntityManager, so what is checked is what reached the
 * database. Refused saves go through refusal, which requires a RuntimeException and gathers the
 * whole chain of causes, so a test can find the class and field names wherever the provider put
 * them.
 */
package com.x.teamwork.core.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.x.base.core.project.tools.DateTools;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What JpaObject does before every insert and update. */
class PersistHookTest {

	private static EntityManagerFactory emf;

	@BeforeAll
	static void open() {
		emf = Db.open("hook");
	}

	@AfterAll
	static void close() {
		emf.close();
	}

	private static TaskListRele rele(String taskId) {
		TaskListRele r = new TaskListRele();
		r.setProject("project-1");
		r.setTaskId(taskId);
		r.setTaskListId("lane-1");
		r.setTaskGroupId("group-1");
		return r;
	}

	private static String refusal(Runnable save) {
		Throwable t = assertThrows(RuntimeException.class, save::run);
		StringBuilder messages = new StringBuilder();
		// Adds one line per exception, from the outermost to the root cause; a cause with no
		// message adds the word null.
		for (; t != null; t = t.getCause()) {
			messages.append(t.getMessage()).append('\n');
		}
		return messages.toString();
	}

	@Test
	void priorityOrderIsFilledOnlyWhenNull() {
		Priority unset = new Priority();
		unset.setPriority("normal");
		unset.setPriorityColor("#4a90e2");
		Priority set = new Priority();
		set.setPriority("urgent");
		set.setPriorityColor("#e62412");
		set.setOrder(7);
		// The filled order must lie strictly between the time order numbers taken just before and
		// just after the insert.
		int before = DateTools.timeOrderNumber();
		Db.inTx(emf, em -> {
			em.persist(unset);
			em.persist(set);
		});
		int after = DateTools.timeOrderNumber();
		int order = Db.read(emf, em -> em.find(Priority.class, unset.getId()).getOrder());
		assertTrue(before < order && order < after, before + " < " + order + " < " + after);
		assertEquals(Integer.valueOf(7), Db.read(emf, em -> em.find(Priority.class, set.getId()).getOrder()));
	}

	@Test
	void baseColumnsAreFilledAtInsertAndUpdateTimeMovesOn() throws Exception {
		TaskListRele r = rele("task-1");
		// the sequence is the Gregorian time in plain digits, whatever the server's default locale
		Locale locale = Locale.getDefault();
		// The default locale is switched only around the insert and restored in finally, so the
		// rest of the run keeps its own locale.
		Locale.setDefault(Locale.forLanguageTag("th-TH"));
		try {
			Db.inTx(emf, em -> em.persist(r));
		} finally {
			Locale.setDefault(locale);
		}
		TaskListRele saved = Db.read(emf, em -> em.find(TaskListRele.class, r.getId()));
		assertNotNull(saved.getCreateTime());
		assertEquals(saved.getCreateTime(), saved.getUpdateTime());
		// The sequence is the create time formatted as yyyyMMddHHmmssSSS, 17 digits with the root
		// locale, followed directly by the id.
		assertEquals(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(saved.getCreateTime()) + r.getId(),
				saved.getSequence());
		// The pause makes the update time later than the create time even at millisecond
		// resolution.
		Thread.sleep(20);
		// Changing a managed instance and committing is an update, not an insert, so the create
		// time and the sequence must stay as they were.
		Db.inTx(emf, em -> em.find(TaskListRele.class, r.getId()).setOrder(2));
		TaskListRele updated = Db.read(emf, em -> em.find(TaskListRele.class, r.getId()));
		assertEquals(saved.getCreateTime(), updated.getCreateTime());
		assertEquals(saved.getSequence(), updated.getSequence());
		assertTrue(updated.getUpdateTime().after(saved.getUpdateTime()));
	}

	@Test
	void emptyRequiredFieldsAreRefusedAndNothingIsWritten() {
		TaskListRele noTask = rele(null);
		String message = refusal(() -> Db.inTx(emf, em -> em.persist(noTask)));
		assertTrue(message.contains(TaskListRele.class.getName()) && message.contains("taskId"), message);
		assertNull(Db.read(emf, em -> em.find(TaskListRele.class, noTask.getId())));

		BatchOperation emptyType = new BatchOperation();
		// An empty string counts as empty, just as null does.
		emptyType.setOptType("");
		emptyType.setObjType("task");
		emptyType.setBundle("task-1");
		emptyType.setIsRunning(false);
		message = refusal(() -> Db.inTx(emf, em -> em.persist(emptyType)));
		assertTrue(message.contains(BatchOperation.class.getName()) && message.contains("optType"), message);
		assertNull(Db.read(emf, em -> em.find(BatchOperation.class, emptyType.getId())));

		// at update too: the row keeps what it had
		TaskListRele r = rele("task-2");
		Db.inTx(emf, em -> em.persist(r));
		// Db.inTx rolls back the failed commit, so the stored value stays group-1.
		message = refusal(() -> Db.inTx(emf, em -> em.find(TaskListRele.class, r.getId()).setTaskGroupId("")));
		assertTrue(message.contains("taskGroupId"), message);
		assertEquals("group-1", Db.read(emf, em -> em.find(TaskListRele.class, r.getId()).getTaskGroupId()));
	}

	@Test
	void fieldsThatAllowEmptyMayBeLeftNull() {
		BatchOperation o = new BatchOperation();
		o.setOptType("delete");
		o.setObjType("task");
		o.setBundle("task-1");
		o.setIsRunning(false);
		Db.inTx(emf, em -> em.persist(o));
		// oldInfo was never set and may stay null, unlike the refused fields above.
		assertNull(Db.read(emf, em -> em.find(BatchOperation.class, o.getId()).getOldInfo()));
	}
}

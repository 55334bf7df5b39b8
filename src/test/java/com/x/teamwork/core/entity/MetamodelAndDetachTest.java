/*
 * The criteria test persists task links and priorities, then reads them back with queries built
 * only from the generated attribute fields, checking filtering and both ascending and descending
 * order. The detach test sends each entity through moved: it is saved, loaded, turned into bytes
 * after its EntityManager is gone, changed and merged, with a row count taken around the merge.
 * All tests share one factory on the in-memory database named metamodel. Their rows use different
 * lanes, so one test's data does not enter the other's results.
 */
package com.x.teamwork.core.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.persistence.EntityManagerFactory;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.Attribute;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Typed criteria queries through the static metamodel, and entities serialized and merged back. */
class MetamodelAndDetachTest {

	private static EntityManagerFactory emf;

	@BeforeAll
	static void open() {
		emf = Db.open("metamodel");
	}

	@AfterAll
	static void close() {
		emf.close();
	}

	private static TaskListRele rele(String lane, int order) {
		TaskListRele r = new TaskListRele();
		r.setProject("project-1");
		// The task id joins lane and order, so rele("lane-a", 1) gets task-lane-a1, and the query
		// result can be checked by task id.
		r.setTaskId("task-" + lane + order);
		r.setTaskListId(lane);
		r.setTaskGroupId("group-1");
		r.setOrder(order);
		return r;
	}

	@Test
	void everyMetamodelAttributeIsFilledWithItsField() throws Exception {
		// A JPA provider fills the static attribute fields of the generated classes when it builds
		// the metamodel. This call makes sure that has happened before any of those fields is
		// read.
		emf.getMetamodel();
		for (Class<?> cls : List.of(BatchOperation_.class, Chat_.class, ChatContent_.class, Dynamic_.class,
				DynamicDetail_.class, Priority_.class, ProjectGroup_.class, ProjectGroupRele_.class,
				ProjectPermission_.class, ProjectTemplate_.class, SystemConfig_.class, SystemConfigLobValue_.class,
				TaskListRele_.class)) {
			for (Field field : cls.getDeclaredFields()) {
				// Only static fields are attributes; each must be non-null and carry the same name
				// as its field.
				if (Modifier.isStatic(field.getModifiers())) {
					Attribute<?, ?> attribute = (Attribute<?, ?>) field.get(null);
					assertNotNull(attribute, cls.getSimpleName() + "." + field.getName());
					assertEquals(field.getName(), attribute.getName());
				}
			}
		}
	}

	@Test
	void criteriaQueryFiltersAndOrdersByMetamodelAttributes() {
		Db.inTx(emf, em -> {
			// Three of the four rows are in lane-a, persisted in order 3, 1, 2, so the ascending
			// sort has work to do; the lane-b row shows that the filter works.
			for (TaskListRele r : List.of(rele("lane-a", 3), rele("lane-b", 1), rele("lane-a", 1), rele("lane-a", 2))) {
				em.persist(r);
			}
			for (int order : new int[] { 20, 10, 30 }) {
				Priority p = new Priority();
				p.setPriority("p" + order);
				p.setPriorityColor("#000000");
				p.setOrder(order);
				em.persist(p);
			}
		});
		List<TaskListRele> lane = Db.read(emf, em -> {
			CriteriaBuilder cb = em.getCriteriaBuilder();
			CriteriaQuery<TaskListRele> cq = cb.createQuery(TaskListRele.class);
			Root<TaskListRele> root = cq.from(TaskListRele.class);
			cq.where(cb.equal(root.get(TaskListRele_.taskListId), "lane-a")).orderBy(cb.asc(root.get(TaskListRele_.order)));
			return em.createQuery(cq).getResultList();
		});
		assertEquals(List.of("task-lane-a1", "task-lane-a2", "task-lane-a3"),
				lane.stream().map(TaskListRele::getTaskId).collect(Collectors.toList()));
		List<String> priorities = Db.read(emf, em -> {
			CriteriaBuilder cb = em.getCriteriaBuilder();
			CriteriaQuery<String> cq = cb.createQuery(String.class);
			Root<Priority> root = cq.from(Priority.class);
			// Orders 20, 10 and 30 sorted descending give p30, p20, p10. Only the priority column
			// is selected, so the result is a list of strings.
			cq.select(root.get(Priority_.priority)).orderBy(cb.desc(root.get(Priority_.order)));
			return em.createQuery(cq).getResultList();
		});
		assertEquals(List.of("p30", "p20", "p10"), priorities);
	}

	/** Loads, serializes after the EntityManager closed, reads back, changes and merges. */
	private static <T extends com.x.base.core.entity.JpaObject> T moved(T entity, Consumer<T> change) throws Exception {
		Db.inTx(emf, em -> em.persist(entity));
		@SuppressWarnings("unchecked")
		Class<T> cls = (Class<T>) entity.getClass();
		// The instance is returned after its EntityManager has closed, so it is detached before it
		// is serialized.
		T loaded = Db.read(emf, em -> em.find(cls, entity.getId()));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(loaded);
		}
		T copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			copy = cls.cast(in.readObject());
		}
		change.accept(copy);
		// The count must be the same before and after the merge: the copy has to update its own
		// row, found by id, and not be inserted as a new one.
		long rows = Db.count(emf, cls);
		// merge returns the managed instance, which must be a different object from the
		// deserialized copy passed in.
		Db.inTx(emf, em -> assertFalse(em.merge(copy) == copy));
		assertEquals(rows, Db.count(emf, cls));
		return Db.read(emf, em -> em.find(cls, entity.getId()));
	}

	@Test
	void detachedEntitiesAreSerializedAndMergedIntoTheirRow() throws Exception {
		BatchOperation o = new BatchOperation();
		o.setOptType("delete");
		o.setObjType("task");
		o.setBundle("task-1");
		o.setIsRunning(true);
		assertEquals(Boolean.FALSE, moved(o, b -> b.setIsRunning(false)).getIsRunning());
		assertEquals("lane-z", moved(rele("lane-y", 1), r -> r.setTaskListId("lane-z")).getTaskListId());
	}
}

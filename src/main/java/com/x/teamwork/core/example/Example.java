/*
 * Runs everything against one EntityManagerFactory, which the outer finally closes whatever
 * happens. Each phase uses its own EntityManager. The first commits all four records in one
 * transaction. The second looks them up by the ids read from the saved objects, so what prints
 * comes from the database and not from the objects in memory. The third is kept apart so that its
 * refusal cannot undo the earlier writes.
 */
package com.x.teamwork.core.example;

import com.x.teamwork.core.entity.Priority;
import com.x.teamwork.core.entity.Priority_;
import com.x.teamwork.core.entity.ProjectTemplate;
import com.x.teamwork.core.entity.TaskListRele;

import java.util.Arrays;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

/**
 * Opens the persistence unit on its default embedded database, saves a few records of different
 * kinds, then reads them back in a new EntityManager and prints them, with a typed criteria query
 * that orders the priorities through the static metamodel. Last it tries to save a record whose
 * required taskId is left empty, and prints the refusal.
 */
public class Example {

	public static void main(String[] args) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("teamwork");
		try {
			Priority urgent = new Priority();
			urgent.setPriority("urgent");
			urgent.setPriorityColor("#e62412");
			urgent.setOrder(1);
			// normal is given no order; PersistHookTest expects a Priority like this to have its
			// order filled in when it is inserted.
			Priority normal = new Priority();
			normal.setPriority("normal");
			normal.setPriorityColor("#4a90e2");
			ProjectTemplate template = new ProjectTemplate();
			template.setTitle("software project");
			template.setTaskList(Arrays.asList("to do", "done"));
			TaskListRele rele = new TaskListRele();
			rele.setProject("project-1");
			rele.setTaskId("task-1");
			rele.setTaskListId("lane-to-do");
			rele.setTaskGroupId("group-1");
			rele.setOrder(1);

			EntityManager em = emf.createEntityManager();
			em.getTransaction().begin();
			em.persist(urgent);
			em.persist(normal);
			em.persist(template);
			em.persist(rele);
			em.getTransaction().commit();
			em.close();

			em = emf.createEntityManager();
			// The ids come from the objects persisted above, so find in this fresh EntityManager
			// has to load each row from the database.
			for (String id : new String[] { urgent.getId(), normal.getId() }) {
				Priority p = em.find(Priority.class, id);
				System.out.println("Priority " + p.getPriority() + " colour " + p.getPriorityColor() + " order "
						+ p.getOrder());
			}
			ProjectTemplate t = em.find(ProjectTemplate.class, template.getId());
			// deleted and createTime were never set here; the tests expect a false default and a
			// time filled in at insert.
			System.out.println("ProjectTemplate " + t.getTitle() + " lanes " + t.getTaskList() + " deleted "
					+ t.getDeleted() + " created " + t.getCreateTime());
			TaskListRele r = em.find(TaskListRele.class, rele.getId());
			System.out.println("TaskListRele task " + r.getTaskId() + " in lane " + r.getTaskListId() + " of project "
					+ r.getProject());
			CriteriaBuilder cb = em.getCriteriaBuilder();
			CriteriaQuery<Priority> cq = cb.createQuery(Priority.class);
			Root<Priority> root = cq.from(Priority.class);
			cq.orderBy(cb.asc(root.get(Priority_.order)));
			for (Priority p : em.createQuery(cq).getResultList()) {
				System.out.println("Priorities by order: " + p.getOrder() + " " + p.getPriority());
			}
			em.close();

			// taskId is left null, which the check at insert refuses. PersistHookTest finds the
			// class and field names somewhere in the chain of causes, not necessarily in the one
			// message printed below.
			TaskListRele noTask = new TaskListRele();
			noTask.setProject("project-1");
			noTask.setTaskListId("lane-to-do");
			noTask.setTaskGroupId("group-1");
			em = emf.createEntityManager();
			em.getTransaction().begin();
			try {
				em.persist(noTask);
				em.getTransaction().commit();
			} catch (RuntimeException e) {
				System.out.println("Refused: " + e.getMessage());
			} finally {
				// If the failure came before or during commit, the transaction may still be
				// active, so it is rolled back before the EntityManager is closed.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
			}
		} finally {
			emf.close();
		}
	}
}

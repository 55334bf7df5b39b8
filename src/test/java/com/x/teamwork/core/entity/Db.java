package com.x.teamwork.core.entity;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/** Opens the persistence unit on an in-memory database of its own and runs work in transactions. */
final class Db {

	private Db() {
	}

	static EntityManagerFactory open(String name) {
		// Each name gets its own in-memory database, so test classes never see each other's rows.
		// DB_CLOSE_DELAY=-1 keeps the data while no connection is open, across EntityManagers, and
		// lets a direct JDBC connection reach it by name.
		return Persistence.createEntityManagerFactory("teamwork",
				Map.of("openjpa.ConnectionURL", "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1"));
	}

	static void inTx(EntityManagerFactory emf, Consumer<EntityManager> work) {
		EntityManager em = emf.createEntityManager();
		try {
			em.getTransaction().begin();
			work.accept(em);
			em.getTransaction().commit();
		} finally {
			// The transaction is still active only if work or commit threw. Rolling back does not
			// swallow that exception.
			if (em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			}
			em.close();
		}
	}

	/** Reads in a new EntityManager, so values come from the database. */
	static <R> R read(EntityManagerFactory emf, Function<EntityManager, R> query) {
		EntityManager em = emf.createEntityManager();
		try {
			return query.apply(em);
		} finally {
			em.close();
		}
	}

	static long count(EntityManagerFactory emf, Class<?> cls) {
		// The entity name is taken to be the class's simple name.
		return read(emf, em -> em.createQuery("SELECT COUNT(o) FROM " + cls.getSimpleName() + " o", Long.class)
				.getSingleResult());
	}
}

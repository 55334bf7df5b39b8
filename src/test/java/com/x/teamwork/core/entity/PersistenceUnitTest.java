/*
 * One test checks that each listed entity class implements PersistenceCapable with the same
 * enhancement contract version as Priority. The other opens the unit on its own in-memory
 * database. It then reads the built schema through a separate JDBC connection, using the
 * information schema views grouped per table by rows.
 */
package com.x.teamwork.core.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManagerFactory;

import org.apache.openjpa.enhance.PersistenceCapable;

import org.junit.jupiter.api.Test;

class PersistenceUnitTest {

	/**
	 * These are the thirteen entity tables. The schema also holds one collection table for the
	 * template's task list, which is why the count below expects one more.
	 */
	private static final String[] TABLES = { "TEW2_BATCHOPERATION", "TEW2_CHAT", "TEW2_CHATCONTENT", "TEW2_DYNAMIC",
			"TEW2_DYNAMIC_DETAIL", "TEW2_PIORITY", "TEW2_PROJECTGROUP", "TEW2_PROJECTGROUP_RELE",
			"TEW2_PROJECTPERMISSION", "TEW2_PROJECTTEMPLATE", "TEW2_SYSTEMCONFIG", "TEW2_SYSTEMCONFIG_LOB",
			"TEW2_TASKLIST_RELE" };

	@Test
	void plainEntitiesAreEnhancedAtBuildTimeWithTheRevisionOfTheHandEnhancedOnes() throws Exception {
		int revision = new Priority().pcGetEnhancementContractVersion();
		for (Class<?> cls : List.of(Chat.class, ChatContent.class, Dynamic.class, ProjectPermission.class,
				SystemConfig.class, SystemConfigLobValue.class, TaskListRele.class)) {
			Object entity = cls.getConstructor().newInstance();
			assertTrue(entity instanceof PersistenceCapable, cls.getName());
			assertEquals(revision, ((PersistenceCapable) entity).pcGetEnhancementContractVersion(), cls.getName());
		}
	}

	@Test
	void openingTheUnitBuildsTheSchema() throws Exception {
		EntityManagerFactory emf = Db.open("schema");
		// An EntityManager is opened and closed before the schema is read, so the unit has
		// initialised.
		emf.createEntityManager().close();
		// The database name matches the one given to Db.open, so this connection reaches the same
		// in-memory database.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:schema", "sa", "")) {
			Map<String, List<String>> columns = rows(c,
					"SELECT TABLE_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = 'PUBLIC'");
			assertEquals(TABLES.length + 1, columns.size(), columns.keySet().toString());
			for (String table : TABLES) {
				assertTrue(columns.get(table).containsAll(List.of("XID", "XCREATETIME", "XUPDATETIME", "XSEQUENCE")),
						table);
				// Every column of an entity table starts with X, including the base columns
				// checked above.
				assertTrue(columns.get(table).stream().allMatch(column -> column.startsWith("X")), table);
			}
			assertTrue(columns.get("TEW2_PROJECTTEMPLATE_TASKLIST").containsAll(List.of("XTASKLIST", "XORDERCOLUMN")));
			assertTrue(columns.get("TEW2_SYSTEMCONFIG").containsAll(List.of("XCONFIGCODE", "XISLOB", "XORDERNUMBER")));
			assertTrue(columns.get("TEW2_DYNAMIC").containsAll(List.of("XOPTTIME", "XVIEWURL", "XPERSONAL")));

			Map<String, List<String>> constraints = rows(c, "SELECT TABLE_NAME, CONSTRAINT_NAME FROM "
					+ "INFORMATION_SCHEMA.TABLE_CONSTRAINTS WHERE CONSTRAINT_TYPE = 'UNIQUE'");
			for (String table : TABLES) {
				// List equality allows exactly one unique constraint per table, named after the
				// table with _DUC added.
				assertEquals(List.of(table + "_DUC"), constraints.get(table));
			}
			Map<String, List<String>> indexes = rows(c,
					"SELECT TABLE_NAME, INDEX_NAME FROM INFORMATION_SCHEMA.INDEXES WHERE TABLE_SCHEMA = 'PUBLIC'");
			assertTrue(indexes.get("TEW2_TASKLIST_RELE").containsAll(List.of("TEW2_TASKLIST_RELE_TASKID",
					"TEW2_TASKLIST_RELE_TASKLISTID", "TEW2_TASKLIST_RELE_PROJECT", "TEW2_TASKLIST_RELE_TASKGROUPID")));
			assertTrue(indexes.get("TEW2_PIORITY").containsAll(List.of("TEW2_PIORITY_PRIORITY", "TEW2_PIORITY_OWNER")));
			assertTrue(indexes.get("TEW2_PROJECTTEMPLATE_TASKLIST").containsAll(
					List.of("TEW2_PROJECTTEMPLATE_TASKLIST_ELEMENT", "TEW2_PROJECTTEMPLATE_TASKLIST_JOIN")));
		} finally {
			emf.close();
		}
	}

	private static Map<String, List<String>> rows(Connection c, String sql) throws Exception {
		Map<String, List<String>> map = new HashMap<>();
		try (ResultSet rs = c.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				// Values are grouped under the first column, in result order. A table with no
				// matching rows is absent from the map, so get returns null for it.
				map.computeIfAbsent(rs.getString(1), k -> new ArrayList<>()).add(rs.getString(2));
			}
		}
		return map;
	}
}

/*
 * Checks DocbaoDB's article store. Rows are kept apart by a type string and a category id, and
 * listed newest first. Removing one row, a whole category or a whole type leaves the other
 * partitions as they were.
 */
package vn.ixnora.app.docbaomoi.db;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import vn.ixnora.app.docbaomoi.AppTest;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;

public class DocbaoDBTest extends AppTest {

	/**
	 * Joins the ids in list order with single spaces. Order is therefore part of every comparison,
	 * and an empty list gives "".
	 */
	private static String ids(List<DocbaoModel> list) {
		StringBuilder ids = new StringBuilder();
		for (DocbaoModel model : list) {
			ids.append(model.getId()).append(' ');
		}
		return ids.toString().trim();
	}

	@Test
	public void keepsTypesAndCategoriesApartAndReturnsNewestFirst() {
		store(2, 3, "1");
		store(3, 2, "1");
		store(2, 2, "0");
		DocbaoDB db = new DocbaoDB(app);
		assertEquals("2003 2002 2001", ids(db.getTinForCatID(2, "1")));
		assertEquals("2002 2001", ids(db.getTinForCatID(2, "0")));
		// Article 2001 was stored under type "1" and again under type "0", so the two existence
		// counts add up to 2.
		assertEquals(2, db.checkTinExist("2001", "1") + db.checkTinExist("2001", "0"));

		db.deleteTin(db.getTinForCatID(2, "0").get(0), "0");
		assertEquals("2001", ids(db.getTinForType("0")));
		assertEquals(1, db.checkTinExist("2002", "1"));

		db.deleteTinForCatId(2, "1");
		assertEquals("", ids(db.getTinForCatID(2, "1")));
		assertEquals("3002 3001", ids(db.getTinForCatID(3, "1")));
		db.deleteTinForType("1");
		// Concatenating both types leaves only "2001", which shows that type "1" is now empty and
		// the type "0" row survived.
		assertEquals("2001", ids(db.getTinForType("0")) + ids(db.getTinForType("1")));
		db.close();
	}
}

/*
 * Binds a scene from JSON through JSonHelper and checks its fields, the double-scene rule and the
 * order that sorting a body data's items by zindex gives.
 */
package com.prirorio.camera.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.tools.socialshare.JSonHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A scene's JSON bound with Jackson, its double-scene rule and the items' drawing order. */
@RunWith(RobolectricTestRunner.class)
public class FHSceneTest {

	@Test
	public void sceneBindsAndTellsDoubleScenesAndOrdersItems() throws Exception {
		FHScene scene = JSonHelper.DeserializeJsonToObject(FHScene.class, "{\"id\":3,\"name\":\"公园\","
				+ "\"frontImg\":\"f.png\",\"is_added_background\":1,\"isPhoto\":1,\"backGroundBm\":\"x\",\"more\":0,"
				+ "\"bodys\":[{\"position\":1},{\"position\":2,\"x\":5}],\"dialogs\":[{\"text\":\"hi\"}],"
				+ "\"bodydatas\":[{\"id\":9,\"turnId\":2,\"item\":[{\"id\":1,\"zindex\":3},{\"id\":2,\"zindex\":1},"
				+ "{\"id\":3,\"zindex\":3,\"showStatus\":1},{\"id\":4,\"zindex\":2}]}]}");
		assertEquals(3, scene.getId());
		assertEquals("公园", scene.getName());
		assertEquals(1, scene.getIs_added_background());
		assertEquals(1, scene.getDialogs().size());
		// backGroundBm is present in the JSON yet reads null, so that key is not bound.
		assertNull(scene.getBackGroundBm());
		// Two entries in bodys make a double scene; the one-entry scene below does not.
		assertTrue(scene.IfDoubleScene());
		FHBodyData data = scene.getBodydatas()[0];
		assertEquals(2, data.getTurnId());
		ArrayList<FHBodyDataItem> items = data.getItem();
		// zindex 3, 1, 3, 2 sort to ids 2, 4, 1, 3; Collections.sort is stable, so ids 1 and 3,
		// both at zindex 3, keep their list order.
		Collections.sort(items, new FHBodyData.BodyItemsSortComparator());
		int[] ids = new int[items.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = items.get(i).getId();
		}
		assertArrayEquals(new int[] { 2, 4, 1, 3 }, ids); // by zindex, equal ones in list order
		assertEquals(1, items.get(3).getShowStatus());

		FHScene single = JSonHelper.DeserializeJsonToObject(FHScene.class, "{\"bodys\":[{\"position\":1}]}");
		assertFalse(single.IfDoubleScene());
		// Without a bodydatas key the array stays null rather than empty.
		assertNull(single.getBodydatas());
	}
}

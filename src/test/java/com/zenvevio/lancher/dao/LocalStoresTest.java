/*
 * Exercises three greenDAO-based stores, each test on its own. The first uses the app's static
 * DaoUtils on the database DaoManager opened at application start, and covers insert, key lookup,
 * where-clause query, update, exists, delete, clear and count. The second builds a private
 * in-memory SQLite session for the tracker's DAO and checks rows with raw SQL. The third feeds
 * lifecycle events to the tracker's page observer and reads its log lines back through ShadowLog.
 * After each test the DaoUtils database is closed.
 */
package com.zenvevio.lancher.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvozo.tracker2.am.base.ZMTrackerActivityObserver;
import com.cyvozo.tracker2.am.base.dao.DaoSession;
import com.cyvozo.tracker2.am.base.dao.TrackerEventDao;
import com.cyvozo.tracker2.am.base.entity.TrackerEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** The local stores on greenDAO: the app's BURIED_POINT_INFO through DaoManager/DaoUtils, the tracker's TRACKER_EVENT, and the tracker's page observer. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

  @BeforeClass
  public static void server() throws IOException {
    // Starts the shared StandInServer once for the class, before the application is created.
    StandInServer.shared();
  }

  @After
  public void close() {
    DaoUtils.closeDatabase();
  }

  /**
   * The key is left null so insert assigns one, and the timestamp is 1000 plus the value: action
   * value 1 gives 1001, as checked below.
   */
  private static BuriedPointInfo point(String action, int value) {
    BuriedPointInfo p = new BuriedPointInfo(null, 1000L + value, "android", 7, "ann", null, "home", null, null, action, value);
    return p;
  }

  /** APP.onCreate initialises DaoManager; DaoUtils writes rows to zmTeacher.db and reads them back by key, by where-clause, all and by count; updates and deletes change the table. */
  @Test
  public void buriedPointsAreWrittenAndRead() {
    assertEquals("BURIED_POINT_INFO", DaoUtils.getTableName(BuriedPointInfo.class));
    BuriedPointInfo first = point("open_lesson", 1);
    DaoUtils.insert(first, BuriedPointInfo.class);
    // Insert writes the generated key back into the entity.
    assertTrue(first.getKey() != null);
    assertTrue(DaoUtils.insertAll(new ArrayList<>(Arrays.asList(point("play", 2), point("stop", 3))), BuriedPointInfo.class));
    // One single insert plus the two from insertAll gives three rows.
    assertEquals(3, DaoUtils.countAll(BuriedPointInfo.class));

    DaoManager.getInstance().clearDaoSession(); // read from the table, not the identity scope
    BuriedPointInfo loaded = (BuriedPointInfo) DaoUtils.load(first.getKey(), BuriedPointInfo.class);
    assertEquals("open_lesson", loaded.getActionName());
    assertEquals("ann", loaded.getUserName());
    assertNull(loaded.getUserMobile());
    assertEquals("home", loaded.getFunction1());
    assertEquals(1001L, loaded.getTimestamp());

    // The clause is passed as written with a bound argument; only the "play" row matches, and it
    // holds value 2.
    List<Object> found = DaoUtils.queryWhere(BuriedPointInfo.class, "WHERE ACTION_NAME = ?", "play");
    assertEquals(1, found.size());
    assertEquals(2, ((BuriedPointInfo) found.get(0)).getActionValue());

    loaded.setActionValue(42);
    // updateInTx takes a list of plain Objects, hence the cast.
    assertTrue(DaoUtils.updateInTx(new ArrayList<>(Arrays.asList((Object) loaded)), BuriedPointInfo.class));
    // A fresh load returning 42 shows the update reached the table.
    assertEquals(42, ((BuriedPointInfo) DaoUtils.load(first.getKey(), BuriedPointInfo.class)).getActionValue());
    assertTrue(DaoUtils.exists(loaded, BuriedPointInfo.class));

    assertTrue(DaoUtils.delete(loaded, BuriedPointInfo.class));
    List<BuriedPointInfo> all = DaoUtils.loadAll(BuriedPointInfo.class);
    // Deleting one of three rows leaves two.
    assertEquals(2, all.size());
    assertTrue(DaoUtils.clearTable(BuriedPointInfo.class));
    assertEquals(0, DaoUtils.countAll(BuriedPointInfo.class));
  }

  /** The tracker's TrackerEventDao creates TRACKER_EVENT, inserts an event and reads every column back from SQLite. */
  @Test
  public void trackerEventsAreWrittenAndRead() {
    // A null path gives an in-memory database that is gone once closed at the end.
    SQLiteDatabase sqlite = SQLiteDatabase.create(null);
    StandardDatabase db = new StandardDatabase(sqlite);
    // false means no IF NOT EXISTS; the table is new in this fresh database.
    TrackerEventDao.createTable(db, false);
    Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
    configs.put(TrackerEventDao.class, new DaoConfig(db, TrackerEventDao.class));
    // The session needs a DaoConfig per DAO class; with scope None, load reads the row from the
    // table instead of returning the cached object.
    DaoSession session = new DaoSession(db, IdentityScopeType.None, configs);

    TrackerEvent event = new TrackerEvent();
    event.setTrackerType(2);
    event.setPageName("lesson");
    event.setDuration("1500");
    event.setSdkVersion("35");
    long id = session.getTrackerEventDao().insert(event);
    // insert returns the new row id and also sets it on the entity.
    assertEquals(Long.valueOf(id), event.getId());

    // The raw query checks the column names and the _id key straight from SQLite, bypassing
    // greenDAO's mapping.
    try (Cursor c = sqlite.rawQuery("SELECT PAGE_NAME, TRACKER_TYPE FROM TRACKER_EVENT WHERE _id = ?", new String[] {String.valueOf(id)})) {
      assertTrue(c.moveToFirst());
      assertEquals("lesson", c.getString(0));
      assertEquals(2, c.getInt(1));
    }
    TrackerEvent read = session.getTrackerEventDao().load(id);
    assertEquals("lesson", read.getPageName());
    assertEquals("1500", read.getDuration());
    assertEquals("35", read.getSdkVersion());
    // A field never set is stored as NULL and reads back null.
    assertNull(read.getUserId());
    assertEquals(1, session.getTrackerEventDao().count());
    sqlite.close();
  }

  /** ZMTrackerActivityObserver, on an activity's lifecycle, reports the app coming to the front and going to the back. */
  @Test
  public void observerReportsForegroundAndBackground() {
    // The activity is only built, not started; the registry below supplies the lifecycle events.
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    LifecycleRegistry[] holder = new LifecycleRegistry[1];
    // The one-element array lets the owner lambda return the registry it is passed to.
    holder[0] = new LifecycleRegistry(() -> holder[0]);
    holder[0].addObserver(new ZMTrackerActivityObserver(activity));
    // Clears earlier log lines so only the observer's output is counted.
    ShadowLog.clear();
    // Jumping to RESUMED and then to DESTROYED makes the registry dispatch every event in between.
    holder[0].handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    holder[0].handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    List<String> lines = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZMTracker")) {
      lines.add(item.msg);
    }
    assertEquals(lines.toString(), 6, lines.size());
    assertEquals("ZMTracker to front", lines.get(0));
    assertEquals("app foreground", lines.get(1));
    // Only the prefix is fixed; the rest of the line varies.
    assertTrue(lines.get(2), lines.get(2).startsWith("page start "));
    assertTrue(lines.get(3), lines.get(3).startsWith("page end "));
    assertEquals("ZMTracker to back", lines.get(4));
    assertTrue(lines.get(5), lines.get(5).startsWith("app background from "));
  }
}

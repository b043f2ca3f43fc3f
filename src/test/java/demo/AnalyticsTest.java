package demo;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

// Alone in its class, so that Umeng starts in this test's own data directory: surefire gives each
// class a JVM of its own, and Umeng keeps the first context that it is given.
public class AnalyticsTest extends JobTestBase {

    @Test
    public void useUMRecordsEventsWithAndWithoutLabel() throws Exception {
        ActivityController<MainActivity> controller = Launch.start();
        JSBridge.useUM("level_start", "3");
        JSBridge.useUM("level_end");
        idle();
        controller.pause();
        int events = 0;
        // Umeng writes its database on a thread of its own.
        for (int i = 0; i < 100 && events < 2; i++) {
            Thread.sleep(100);
            SQLiteDatabase db = SQLiteDatabase.openDatabase(controller.get().getDatabasePath("ua.db").getPath(), null, 0);
            Cursor cursor = db.rawQuery("select __e from __et where __e in (?, ?)", new String[]{"level_start", "level_end"});
            events = cursor.getCount();
            cursor.close();
            db.close();
        }
        assertEquals(2, events);
    }
}

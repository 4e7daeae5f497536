package com.misarex.explorationcraft;

import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Launches the game's activity and calls its methods by name, as the game's Unity scripts do. */
abstract class GameTest {

  static MainActivity launch() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  static Object call(Object target, String name, Object... args) throws Exception {
    for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
      for (Method m : c.getDeclaredMethods()) {
        if (m.getName().equals(name) && m.getParameterCount() == args.length) {
          m.setAccessible(true);
          return m.invoke(target, args);
        }
      }
    }
    throw new NoSuchMethodException(name);
  }

  static List<String> logs(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  /** Waits up to ten seconds for a log message of the tag that starts with the prefix. */
  static String awaitLog(String tag, String prefix) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      for (String message : logs(tag)) {
        if (message.startsWith(prefix)) {
          return message;
        }
      }
      Thread.sleep(100);
    }
    fail("no log " + tag + ": " + prefix + "…");
    return null;
  }
}

package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A registry for storing gate keepers grouped by application ID.
 * This class provides thread-safe storage and retrieval of feature flags for different applications.
 * Each application's feature flags are stored in a concurrent map for safe access from multiple threads.
 */
public final class GateKeeperRegistry {
  /**
   * Concurrent map that stores gate keepers for each application.
   * The outer map uses application IDs as keys, and each inner map contains
   * feature flag names as keys and GateKeeper objects as values.
   */
  public final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> gateKeepersByApp;

  public GateKeeperRegistry() {
    this.gateKeepersByApp = new ConcurrentHashMap<>();
  }

  /**
   * Retrieves all gate keepers for a specific application.
   *
   * @param appId The unique identifier of the application
   * @return List of GateKeeper objects if found, null if no gate keepers exist for the app
   */
  public final List<GateKeeper> getGateKeepers(String appId) {
    Intrinsics.checkNotNullParameter(appId, "appId");
    // An app with no entry gives null, not an empty list. An app set with an empty list gives an
    // empty list.
    Map<String, GateKeeper> gateKeepersMap = gateKeepersByApp.get(appId);
    List<GateKeeper> gateKeepers = null;
    if (gateKeepersMap != null) {
      // The result is a new list, so later registry updates do not show in it. Its order follows
      // the map and not the order passed to setGateKeepers.
      gateKeepers = new ArrayList<>(gateKeepersMap.size());

      Iterable<Map.Entry<String, GateKeeper>> entries = gateKeepersMap.entrySet();
      Iterator<Map.Entry<String, GateKeeper>> iterator = entries.iterator();

      while (iterator.hasNext()) {
        Map.Entry<String, GateKeeper> entry = iterator.next();
        GateKeeper gateKeeper = entry.getValue();
        gateKeepers.add(gateKeeper);
      }
    }
    return gateKeepers;
  }

  /**
   * Stores a list of gate keepers for a specific application.
   * Converts the list into a concurrent map for thread-safe access.
   *
   * @param appId The unique identifier of the application
   * @param gateKeeperList List of GateKeeper objects to store
   */
  public final void setGateKeepers(String appId, List<GateKeeper> gateKeeperList) {
    Intrinsics.checkNotNullParameter(appId, "appId");
    Intrinsics.checkNotNullParameter(gateKeeperList, "gateKeeperList");
    ConcurrentHashMap<String, GateKeeper> uniqueGateKeepers = new ConcurrentHashMap<>();

    for (GateKeeper gateKeeper : gateKeeperList) {
      // When names repeat, the last flag in the list wins.
      uniqueGateKeepers.put(gateKeeper.getName(), gateKeeper);
    }
    // The app's whole map is replaced in one put, so readers see either the old set or the new
    // set, never a mix.
    this.gateKeepersByApp.put(appId, uniqueGateKeepers);
  }
}

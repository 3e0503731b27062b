package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Holds the services of a Device2, which of them are enabled and the
 * priority order used to pick a route among them.
 */
public class DeviceServicesRecord {

    public static final String LOG_TAG = "DeviceServicesRecord";

    /**
     * Holds routes only when set through setRecord; the constructor clears routes on the instance
     * it creates, so buildRecord and buildMergedRecord start from no routes.
     */
    public Device2 record;
    public final Map<String, ServiceEntry> services;
    public final Map<String, Boolean> enabled;
    public Map<String, Device2> peerRecords;

    public LinkedList<String> priority;

    public DeviceServicesRecord(Device2 holder) {
        this(holder, null);
    }

    public DeviceServicesRecord(Device2 holder, ServiceEntry entry) {
        if (holder != null) {
            record = new Device2(holder);
            // Routes are filled in later from the peer records, never from the holder.
            record.routes = null;
        }
        services = new HashMap<>();
        if (entry != null) {
            services.put(entry.getName(), entry);
        }
        enabled = new HashMap<>();
        peerRecords = new HashMap<>();
        priority = new LinkedList<>();
        // Every new instance starts with the priority list [mdns, tclocal].
        reset();
    }

    /**
     * Is this ServiceInfo for the local device?
     *
     * @param service used to generate this entry.
     * @param proto protocol that this entry is for.
     * @return true for local inet.
     */
    public static boolean isLocalInet(ServiceInfo service, String proto) {
        return "tclocal".equals(service.getName()) &&
                "inet".equals(proto);
    }

    /**
     * Compares two Routes.
     * A null first route equals a null or empty second route.
     * @param r1 r1 route.
     * @param r2 r2 route.
     * @return true if routes describe same local route.
     */
    public static boolean sameRoutes(Route r1, Route r2) {
        if (r1 == null) {
            // A null first route counts as equal to a null second route or to one equal to a
            // default Route.
            return r2 == null || RouteUtils.equal(new Route(), r2);
        }

        // Only the first route is normalized, so the argument order matters.
        return RouteUtils.equal(r1.normalized(), r2);
    }

    /**
     * Does this Device2 apply to the ServiceInfo?
     * That is, if enabling this route would enable service for this
     * route.
     * @param service which service we are testing.
     * @param destination device information for a service.
     * @param record hold on to information for this service.
     * @return true if enabling this destination would enable service.
     */
    public static boolean applies(ServiceInfo service, Device2 destination,
                                  Device2 record) {
        return evaluate(service, destination, record, null).applied;
    }

    /**
     * Evaluates a two Device2 against a ServiceInfo.
     * This will evaluate a single destination but can be made
     * more effecient for explicit peer records.
     *
     * @param service service we are testing.
     * @param destination destination where service is advertised.
     * @param record possible record that can hold onto this service.
     * @param dsr possible enabled record to test to see if these are applied.
     * @return whether it applies and whether the peer record of dsr was used.
     * @see #applies(ServiceInfo, Device2, Device2)
     */
    public static Result evaluate(ServiceInfo service, Device2
      destination, Device2 record, DeviceServicesRecord dsr) {
        // A missing record or destination never applies.
        if (record == null || destination == null) {
            return new Result(false, false);
        }

        boolean match = RouteUtils.matches(destination, record);

        String protocol = service.getProtocol();
        boolean ret = false;
        boolean fromPeerRecord = false;
        // For inet with a record given, the service's peer record is tested instead of
        // destination; this creates an empty peer record in dsr if none exists.
        if (dsr != null && "inet".equals(protocol)) {
            Device2 peerRecord = dsr.getOrCreateRecord(
                service.getName());
            ret = RouteUtils.matchesService(peerRecord, record, protocol, true);
            fromPeerRecord = true;
        }
        else {
            ret = RouteUtils.matchesService(destination, record, protocol, true);
        }
        // Applies when either the device-level match or the service-level match holds.
        return new Result(match || ret, fromPeerRecord);
    }

    /**
     * Return true iff the service name is known and the enabled state matches.
     * @param state true if enabled.
     * @param name service name.
     * @return true iff the service is known and isAnyEnabled()==state.
     */
    public synchronized boolean isEnabledFor(boolean state, String name) {
        if (StringUtils.isEmpty(name)) {
            return false;
        }
        // isAnyEnabled looks at the whole record, not at name, so every known name gets the same
        // answer.
        return services.containsKey(name) && (isAnyEnabled() == state);
    }

    /**
     * Resets the priority list back to the original state.
     */
    public final synchronized void reset() {
        priority.clear();

        priority.addFirst("tclocal");
        // addFirst puts each name in front, so "mdns" ends up ahead of "tclocal".
        priority.addFirst("mdns");
    }

    /**
     * Is this service enabled?
     * @return true when service has been enabled.
     */
    public boolean isAnyEnabled() {
        synchronized (this) {
            // An always-enabled record counts as enabled even when the map is empty.
            if (RecordUtils.isAlwaysEnabled(record)) { // it's vacuously enabled
                return true;
            }

            for (String key : enabled.keySet()) {
                if (enabled.get(key)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Is this service still in the enabled list?
     * @param name name of service being checked.
     * @return true when enabled, false otherwise.
     */
    public synchronized boolean isEnabled(String name) {
        Boolean r = Boolean.FALSE;
        // Names never given a flag read as disabled.
        if (enabled.containsKey(name)) {
            r = enabled.get(name);
        }
        return r;
    }

    /**
     * Disables the service if it is enabled.
     * @param service to disable.
     * @return true if it was enabled and is now disabled.
     */
    public boolean disable(ServiceInfo service) {
        synchronized (this) {
            String name = service.getName();
            // Unknown or already disabled names change nothing, and their peers are left
            // untouched.
            if (!enabled.containsKey(name) || !enabled.get(name)) {
                return false;
            }
            enabled.put(name, Boolean.FALSE);

            if (peerRecords.containsKey(name)) {
                // Also disables every peer whose inet route differs from this name's peer route.
                this.disableMismatched(peerRecords.get(name));
            }
        }
        return true;
    }

    public synchronized void disableMismatched(Device2 record) {
        // Does nothing until the record of this instance is set.
        if (this.record != null) {
            // disable every peer whose route differs from the given
            // record's route.
            Route main = getRoute(record, "inet");

            for (Map.Entry<String, Device2> entry :
              peerRecords.entrySet()) {
                Route current = getRoute(entry.getValue(), "inet");
                if (!sameRoutes(main, current)) {
                    enabled.put(entry.getKey(), Boolean.FALSE);
                }
            }
        }
    }

    /**
     * Remove a service from the current list.
     * @param name name of service removed.
     * @return true iff it was removed.
     */
    public boolean remove2(String name) {
        synchronized (this) {
            if (!services.containsKey(name)) {
                return false;
            }

            // Only the service entry goes; its enabled flag and peer record stay.
            services.remove(name);
        }

        return true;
    }

    /**
     * Set the record.
     * @param record holds the current record.
     */
    public synchronized void setRecord(Device2 record) {
        this.record = record;
    }

    public final boolean setEnabled(String name, Boolean state) {
        synchronized (this) {
            // No change means no logging and a false result.
            if (isEnabled(name) == state) {
                return false;
            }
            // Taken before the put so that the count before and after the change can be compared.
            Set<String> oldEnabled = getNamesWithRoute("inet");
            enabled.put(name, state);

            try {
                // Logging failures are caught below, so the new state stays stored and true is
                // still returned.
                if (state && getProtocols(name).contains("inet")) {
                    logServiceEnabled(name);
                }

                SortedSet<String> newEnabled = getNamesWithRoute("inet");
                // Only the counts are compared, so swapping one enabled inet name for another logs
                // nothing.
                if (oldEnabled.size() != newEnabled.size()) {
                    logExplorers(newEnabled);
                }
            }
            catch (Exception e) {
                DiscoveryLogger.error(LOG_TAG, "Caught error when generating ", e);
            }
        }

        return true;
    }

    /**
     * Enabled entry; I will hold on to this entry.
     * @param entry entry being enabled.
     * @param destination current state.
     * @return true if state changed.
     */
    synchronized public boolean enable(ServiceInfo entry, Device2
      destination) {
        // True only when the flag actually changed.
        boolean enabled = setEnabled(entry.getName(), Boolean.TRUE);

        // this.record goes in as the destination and the given destination as the record.
        Result result = evaluate(entry, this.record, destination,
          this);
        // newly enabled through its peer record: move it to the front.
        if (enabled && result.fromPeer && !isLocalInet(entry, "inet")) {
            // isLocalInet with "inet" is true only for "tclocal", so enabling "tclocal" never
            // moves it.
            prioritize(entry.getName());
        }
        // Also true when nothing changed but the entry still applies.
        return enabled || result.applied;
    }

    /** 
     * Adds a service to be considered. 
     *
     * @param service service to add.
     * @return true if the service was added or replaced.
     */
    public boolean addService(ServiceEntry service) {
        synchronized (this) {
            String name = service.getName();
            boolean hasService = services.containsKey(name);
            if (!hasService) {
                services.put(name, service);
                return true;
            }
            else if (services.get(name).sameAs(service)) {
                return false;
            }
            services.put(name, service);
        }
        return true;
    }

    /**
     * Logs the service being enabled.
     * @param name service name.
     */
    public final void logServiceEnabled(String name) {
        // For example, "mdns" gives the key "INET_DISCOVERY_mdns".
        String key = formatEventName(name);
        DiscoveryLogger.count(null, key, DiscoveryLogger.Metrics.MetricType.COUNTER, 1.0);
    }

    public final void logExplorers(SortedSet<String> names) {
        String key = formatExplorerKey(names);
        DiscoveryLogger.count(null, key, DiscoveryLogger.Metrics.MetricType.COUNTER, 1.0);
    }

    /**
     * Move the entry that matches name to the top of the list.
     * Just removes and calls addFirst.  That way it will only be
     * in the list once.
     *
     * @param name service to move to front of the list.
     */
    public final synchronized void prioritize(String name) {
        // Any earlier copy is removed first, so the name is in the list only once.
        priority.remove(name);
        priority.addFirst(name);
    }

    /**
     * Generates a Device2 with a single route.
     * @return Device2 with the highest priority route first.
     */
    public final synchronized Device2 buildRecord() {
        // Requires the record of this instance to be set.
        Device2 ret = record.copy();
        Set<String> enabledSet = getEnabledNames();
        String priRoute = firstPriorityMatch(enabledSet);
        if (priRoute == null) {
            // Falls back to names that have a flag, even a disabled one, when no enabled name is
            // in the priority list.
            priRoute = firstPriorityMatch(enabled.keySet());
        }

        if (priRoute != null) {
            // May create an empty peer record, whose inet route is then null.
            Device2 prioritized = getOrCreateRecord(priRoute);
            ret.putRoute("inet", getRoute(prioritized, "inet"));
        }

        return ret;
    }

    /**
     * Generates a resolved record for this record.
     * @return record that was built and is current.
     */
    public synchronized Device2 currentRecord() {
        return buildRecord();
    }

    /**
     * Gets a resolved version of the destination for this current manager.
     * @param get true to keep only the active routes.
     * @return resolved result, or null if get is true and nothing is enabled.
     */
    public Device2 resolveRecord(boolean get) {
        synchronized (this) {
            Device2 ret = buildRecord();
            // With get true and nothing enabled the result is null; with get false the full record
            // is always returned.
            if (isAnyEnabled() && get) {
                return retainActiveRoutes(ret);
            }
            else if (!get) {
                return ret;
            }

            return null;
        }
    }

    /**
     * Generate a Device2 for all of the destinations.
     * @return Device2 that is enabled.
     */
    public synchronized Device2 buildMergedRecord() {
        Device2 ret = record.copy();
        Map<String, Route> paths = new HashMap<>();

        for (Map.Entry<String, Device2> entry : peerRecords.entrySet()) {
            Map<String, Route> routes = entry.getValue(). getRoutes();
            if (routes != null) {
                for (Map.Entry<String, Route> route : routes.entrySet()) {
                    paths.put(entry.getKey(), route.getValue());
                }
            }
        }

        // The record's own routes are added last, so they win over peer entries with the same key.
        Map<String, Route> paths2 = record.getRoutes();
        if (paths2 != null) {
            for (Map.Entry<String, Route> route : paths2.entrySet()) {
                paths.put(route.getKey(), route.getValue());
            }
        }

        ret.setRoutes(paths);

        return ret;
    }

    /**
     * Fetches the route from the record. 
     * @return route for the protocol.
     */
    public final Route getRoute(Device2 record, String protocol) {
        if (record == null) {
            return null;
        }
        Map<String, Route> routes = record.routes;
        // A null record, or null or empty routes, all give null.
        if (null == routes ||
          routes.size() == 0) {
            return null;
        }
        return routes.get(protocol);
    }

    /**
     * Removes all active routes from the destination provided.
     * NOTE: destination provided WILL be changed.
     *
     * @param destination destination to remove the active routes from,
     * leaving the routes that are not active.
     * @return for chaining, returns destination provided.
     */
    public final Device2 removeActiveRoutes(Device2 destination)   {
        Set<String> activeRoutes = getActiveRouteKeys();

        for (String activeRoute : activeRoutes) {
            // Active keys are protocol names from the registry; destination must have a non-null
            // route map.
            destination.getRoutes().remove(activeRoute);
        }
        return destination;
    }

    /**
     * Keeps all active routes from the destination provided.
     * NOTE: destination provided WILL be changed.
     *
     * @param destination take the destination and removes the complement
     * of active routes.
     * @return for chaining, returns destination provided.
     */
    public final Device2 retainActiveRoutes(Device2 destination)   {
        // With no routes there is nothing to filter, so the destination is returned unchanged
        // after a warning.
        if (destination.routeCount() == 0) {
            DiscoveryLogger.warn(LOG_TAG, RecordUtils.describe(record) +
                    " is enabled but it does not have any " +
                    "routes.");
            return destination;
        }
        Map<String, Route> routes = destination.getRoutes();
        Set<String> activeKeys = getActiveRouteKeys();
        Iterator<Map.Entry<String, Route>> iter = routes.entrySet().iterator();

        while (iter.hasNext()) {
            if (!activeKeys.contains(iter.next().getKey())) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the map.
                iter.remove();
            }
        }

        return destination;
    }

    /**
     * Returns the record without its active routes once any service is enabled.
     * @return record that was built and is current.
     */
    public synchronized Device2 getActiveRecord() {
        Device2 ret = buildRecord();

        // When nothing is enabled, no routes are removed.
        if (!isAnyEnabled()) {
            return ret;
        }

        else {
            return this.removeActiveRoutes(ret);
        }
    }

    /**
     * Fetch names for all enabled services.
     * @return names for enabled services.
     */
    public final Set<String> getEnabledNames() {
        // Not synchronized itself; the callers in this class hold the lock.
        Set<String> enabledSet = new HashSet<>(enabled.keySet().size());
        for (String service : enabled.keySet()) {
            if (enabled.get(service)) {
                enabledSet.add(service);
            }
        }
        return enabledSet;
    }

    /**
     * Returns a set of names for all of the enabled services that have the
     * route specified by protocol.
     * @param protocol of interest.
     * @return sorted set of all with a route of that type.
     */
    public final SortedSet<String> getNamesWithRoute(String protocol) {
        Set<String> enabledSet = getEnabledNames();

        // Sorted so that the same names always produce the same explorer key.
        TreeSet<String> ret = new TreeSet<>();

        for (String name : enabledSet) {
            if (getProtocols(name).contains(protocol)) {
                ret.add(name);
            }
        }
        return ret;
    }

    /**
     * Access the routes for each of the enabled services.
     * @return activeRouteKeys for the enabled services.
     */
    public final Set<String> getActiveRouteKeys() {
        Set<String> activeRoutes = new HashSet<>();

        for (String key : enabled.keySet()) {
            if (enabled.get(key)) {
                // Names unknown to the registry add no keys.
                activeRoutes.addAll(getProtocols(key));
            }
        }
        return activeRoutes;
    }

    /**
     * Gets the first name in the priority list that is in the
     * given set.
     * @param enabledSet set of names that can be used.
     * @return null if no name of the priority list is in the set,
     * or first matching name in priority list.
     */
    public final String firstPriorityMatch(Set<String> enabledSet) {
        synchronized(this) {
            // The first name in priority order that is in the set wins.
            for (String name : priority) {
                if (enabledSet.contains(name)) {
                    return name;
                }
            }
        }
        return null;
    }

    /**
     * Fetch the device linked to the name specified.
     * Will create one if none exists.
     * @param name of service being accessed.
     * @return device holding state information about the service.
     */
    public final synchronized Device2 getOrCreateRecord(String name) {
        Device2 ret = peerRecords.get(name);
        if (null == ret) {
            // The new empty record is stored, so lookups add entries to peerRecords.
            ret = new Device2();
            peerRecords.put(name, ret);
        }
        return ret;
    }

    public String formatEventName(String name) {
        return String.format("%s%s", "INET_DISCOVERY_", name);
    }

    public String formatExplorerKey(SortedSet<String> explorers) {
        StringBuilder sb = new StringBuilder();

        if (explorers.size() == 0) {
            sb.append("NONE");
        }
        else {
            for (String key : explorers) {
                // Each name is followed by "_", so {mdns, tclocal} gives "mdns_tclocal_".
                sb.append(key).append("_");
            }
        }

        // Each explorer gets the index of the first earlier explorer whose
        // route it does not share, or its own index.
        StringBuilder routeIds = new StringBuilder();

        if (explorers.size() == 0) {
            routeIds.append("NONE");
        }
        else {
            Route [] routes = new Route[explorers.size()];
            int index = 0;
            for (String name : explorers) {
                // Also creates empty peer records for names that lack one.
                routes[index++] = this.getRoute(getOrCreateRecord(name), "inet");
            }
            boolean foundEquals;
            int [] ids = new int[explorers.size()];

            // Three names whose routes are all the same give "0.1.2"; three names with routes that
            // all differ give "0.0.0".
            for (int i = 0; i < ids.length; i++) {
                foundEquals = false;
                ids[i] = i;

                for (int j = 0; j < i && !foundEquals; j++) {
                    if (!sameRoutes(routes[i], routes[j])) {
                        ids[i] = j;
                        foundEquals = true;
                    }
                }
                if (i != 0) {
                    routeIds.append(".");
                }
                routeIds.append(ids[i]);
            }
        }

        // For example, mdns and tclocal sharing one route give "INET_EXPLORERS_mdns_tclocal_0.1";
        // an empty set gives "INET_EXPLORERS_NONENONE".
        return String.format("%s%s%s", "INET_EXPLORERS_", sb, routeIds);
    }

    /**
     * Fetch the registry for entries to be added.
     * @return shared registry instance.
     */
    public ServiceRegistry getRegistry() {
        return ServiceRegistry.getInstance();
    }

    /**
     * Get all of the ServiceEntries.
     * @param get true if all enabled.
     * @return all of the enabled services.
     */
    public synchronized List<ServiceEntry> getServices(boolean get) {
        List<ServiceEntry> entries = new ArrayList<>();

        // The list is empty for these services.
        if (isAnyEnabled() != get) {
            return entries;
        }

        // Always-enabled records return only entries that pass both validity checks; other records
        // return every entry.
        if (RecordUtils.isAlwaysEnabled(record)) {
            for (ServiceEntry entry : services.values()) {
                if (RecordUtils.isValidEntry(entry) &&
                        RecordUtils.isValidRecord(entry.getRecord())) {
                    entries.add(entry);
                }
            }
        }

        else {
            entries.addAll(services.values());
        }

        return entries;
    }

    /**
     * Get the ServiceEntry that is in the list.
     * @param name for the entry being looked up.
     * @return service entry matching that name.
     */
    public synchronized ServiceEntry getService(String name) {
        return services.get(name);
    }

    /**
     * Get the ServiceEntry that is in the list.
     * @param get true checks to see if it is enabled.
     * @param name for the entry being looked up.
     * @return service entry matching that name.
     */
    public synchronized ServiceEntry getServiceIfActive(boolean get, String name) {
        // Null when the overall enabled state differs from get, or when the name is unknown.
        if (isAnyEnabled() == get) {
            return services.get(name);
        }
        return null;
    }

    /**
     * Get all of the ServiceEntries.
     * @return all of the services.
     */
    public synchronized List<ServiceEntry> getAllServices() {
        List<ServiceEntry> entries = new ArrayList<>();

        // A new list on each call, so changes to it do not reach services.
        entries.addAll(services.values());

        return entries;
    }

    /**
     * Fetches the protocols for the ServiceInfo.
     * @param name name of the service.
     * @return list of used protocols for the service.
     */
    public final List<String> getProtocols(String name ) {
        ServiceInfo info = this.getRegistry().find(name);
        if (info == null) {
            // Unknown services have no protocols; the returned list is immutable.
            return Collections.emptyList();
        }
        List<String> ret = new ArrayList<>();
        // A service always has exactly one protocol.
        ret.add(info.getProtocol());
        return ret;
    }

    /**
     * Checks to see has service.
     * @param name of the service.
     * @return true iff has service.
     */
    public boolean hasService(String name) {
        synchronized (this) {
            if (StringUtils.isEmpty(name)) {
                return false;
            }

            return services.containsKey(name);
        }
    }

    /**
     * Holds the outcome of evaluate: whether it applies and whether a peer record was tested.
     */
    public static class Result {
        public boolean applied;
        public boolean fromPeer;

        public Result(boolean applied, boolean fromPeer) {
            this.applied = applied;
            this.fromPeer = fromPeer;
        }
    }
}

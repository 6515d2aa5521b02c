/* Stand-in: the row of database/table/EventTable (not in the tree): id and time. */
package com.ralnevan.insight.database.model;

public class EventRecord {
    public String id;
    public long time;
}

// Stand-in for Cloud Firestore: a small local document store. A collection is a JSON file (an array
// of objects) named <collection>.json in the folder the system property "firestore.dir" names,
// "firestore" in the working directory by default.
package com.google.firebase.firestore;

import org.json.JSONObject;

/** One document; a field that is missing or null reads as null. */
public class QueryDocumentSnapshot {
    private final JSONObject data;

    QueryDocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public String getString(String field) {
        return data.isNull(field) ? null : data.optString(field);
    }

    public Long getLong(String field) {
        return data.isNull(field) ? null : data.optLong(field);
    }

    public Boolean getBoolean(String field) {
        return data.isNull(field) ? null : data.optBoolean(field);
    }
}

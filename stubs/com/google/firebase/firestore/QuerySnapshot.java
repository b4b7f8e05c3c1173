// Stand-in for Cloud Firestore: a small local document store. A collection is a JSON file (an array
// of objects) named <collection>.json in the folder the system property "firestore.dir" names,
// "firestore" in the working directory by default.
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}

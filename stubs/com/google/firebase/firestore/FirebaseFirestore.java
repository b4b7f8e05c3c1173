// Stand-in for Cloud Firestore: a small local document store. A collection is a JSON file (an array
// of objects) named <collection>.json in the folder the system property "firestore.dir" names,
// "firestore" in the working directory by default.
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(System.getProperty("firestore.dir", "firestore"), collectionPath + ".json"));
    }
}

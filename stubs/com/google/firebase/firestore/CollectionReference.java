// Stand-in for Cloud Firestore: a small local document store. A collection is a JSON file (an array
// of objects) named <collection>.json in the folder the system property "firestore.dir" names,
// "firestore" in the working directory by default.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CollectionReference {
    private final File file;

    CollectionReference(File file) {
        this.file = file;
    }

    /** Reads every document of the collection; a missing or unreadable file fails the task. */
    public Task<QuerySnapshot> get() {
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                documents.add(new QueryDocumentSnapshot(array.getJSONObject(i)));
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}

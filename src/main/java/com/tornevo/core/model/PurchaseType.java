package com.tornevo.core.model;

/** Kind of item bought; the key is the item type the server takes. */
public enum PurchaseType {
    Course(1),
    TestSeries(2),
    Store(3),
    FolderCourse(4),
    TestPass(5),
    Counselling(6);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}

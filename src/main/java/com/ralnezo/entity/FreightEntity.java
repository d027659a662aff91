/*
 * Carries a freight entry's id, name, type and count, all as Strings with plain accessors.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class FreightEntity implements Serializable {
    /**
     * count is text that nothing here checks, so callers parse it before arithmetic, and it reads
     * null until set.
     */
    private String count;
    private String id;
    private String name;
    private String type;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

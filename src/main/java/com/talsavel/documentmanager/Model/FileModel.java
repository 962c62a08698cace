/*
 * Holds one document's id, name, path, size, modified date and original position. Each value has a
 * plain getter and setter that perform no checks. Size and date are also public fields, so callers
 * can read or write them directly and bypass the setters. The other fields are package-private.
 */
package com.talsavel.documentmanager.Model;

import java.util.Date;

/**
 * A document found on the phone
 */

public class FileModel {

    long id;
    String filename;
    String filepath;
    public long size;
    public Date date;
    int originalPos;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getOriginalPos() {
        return originalPos;
    }

    public void setOriginalPos(int originalPos) {
        this.originalPos = originalPos;
    }
}

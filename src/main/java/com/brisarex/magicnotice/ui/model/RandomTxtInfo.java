package com.brisarex.magicnotice.ui.model;

import com.brisarex.magicnotice.db.model.TxtData;

/**
 * UI-side view of one random text. selected is list state only and is not stored.
 */
public class RandomTxtInfo {
    private int id;
    private int classifyId;
    private String title;
    private String content;
    private boolean selected;

    public RandomTxtInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public RandomTxtInfo(TxtData data) {
        this(data.getTitle(), data.getContent());
        this.id = data.getId();
        this.classifyId = data.getClassifyId();
    }

    /**
     * Builds a new TxtData from the stored fields.
     */
    public TxtData convert() {
        TxtData data = new TxtData();
        data.setId(id);
        data.setClassifyId(classifyId);
        data.setTitle(title);
        data.setContent(content);
        return data;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

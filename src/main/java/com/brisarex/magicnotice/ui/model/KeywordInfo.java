/*
 * Holds one keyword with the text color it is shown in. A keyword made with the no-argument
 * constructor keeps the default color until setColor replaces it, and being Serializable lets it
 * travel inside a TabInfo.
 */
package com.brisarex.magicnotice.ui.model;

import java.io.Serializable;

public class KeywordInfo implements Serializable {
    /**
     * 关键字
     */
    private String word;
    /**
     * 字体颜色
     */
    private String color = "#0081FF";

    public String getColor() {
        return color;
    }

    public String getWord() {
        return word;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public KeywordInfo() {
    }

    public KeywordInfo(String word, String color) {
        this.word = word;
        this.color = color;
    }
}

/*
 * Immutable holder for five columns of one memo row (title, contents, img, type and target_date),
 * each exposed through a getter.
 */
package com.ralnolin.tadanote;

/**
 * One row of the tadanote table, as WriteActivity.getMemo reads it in column order.
 */
public class MemoData {

    private final String title;
    private final String contents;
    private final String img;
    private final String type;
    private final String target_date;

    /**
     * Takes all fifteen row values in column order but keeps only five; idx, reg_date, repeat,
     * seq, flag, tag, fileName and the three booleans are dropped, so nothing can read them back
     * from this object.
     */
    public MemoData(String idx, String title, String contents, String img, String reg_date, String type,
                    String repeat, String target_date, String seq, String flag,
                    boolean checked, boolean selected, boolean opened, String tag, String fileName) {
        this.title = title;
        this.contents = contents;
        this.img = img;
        this.type = type;
        this.target_date = target_date;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getTarget_date() {
        return target_date;
    }
}

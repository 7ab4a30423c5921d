/*
 * Plain holder for three description strings, level1 to level3. Its field names match the JSON
 * keys, so Gson can fill them without annotations. It carries no logic.
 */
package com.android.speaking.bean;

public class AbilityTagDescBean {

    private String level1_desc;
    private String level2_desc;
    private String level3_desc;

    public String getLevel1_desc() {
        return level1_desc;
    }

    public void setLevel1_desc(String level1_desc) {
        this.level1_desc = level1_desc;
    }

    public String getLevel2_desc() {
        return level2_desc;
    }

    public void setLevel2_desc(String level2_desc) {
        this.level2_desc = level2_desc;
    }

    public String getLevel3_desc() {
        return level3_desc;
    }

    public void setLevel3_desc(String level3_desc) {
        this.level3_desc = level3_desc;
    }
}

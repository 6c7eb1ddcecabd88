/*
 * Room maps this class to the statistics table, one row per recorded event, through its getter and
 * setter pairs. Every field is private, so Room reads and writes it only through those accessors.
 */
package app.statistics.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One statistics row: kept in StatisticsDatabase until it is uploaded. StatisticsLib stamps the
 * channel, time and version code when it stores the row.
 */
@Entity(tableName = "statistics")
public final class StatisticsEntity {
    /**
     * A boxed Long, so a new row can hold null and SQLite assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * A nullable text column, as are the other String fields.
     */
    private String type;
    private String name;
    private String action;
    private String tag;
    private String extra;
    private String channel;
    /**
     * Primitive, so a row not yet stamped keeps 0 rather than null; versionCode works the same
     * way.
     */
    private long time;
    private int versionCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}

/*
 * Holds the values of one reminder. Every field except id is a String, and both constructors only
 * assign, with no checks or conversion.
 */
package app.data.store;

/**
 * One row of ReminderTable; the default row has id 0.
 */
public class Reminder {
    public int id;
    public String title;
    public String creationDate;
    public String videoUri;
    public String date;
    public String time;
    public String repeat;
    public String repeatNo;
    public String repeatType;
    public String active;

    public Reminder() {
    }

    /**
     * Parameters come in the same order as the fields.
     */
    public Reminder(int id, String title, String creationDate, String videoUri, String date, String time,
                    String repeat, String repeatNo, String repeatType, String active) {
        this.id = id;
        this.title = title;
        this.creationDate = creationDate;
        this.videoUri = videoUri;
        this.date = date;
        this.time = time;
        this.repeat = repeat;
        this.repeatNo = repeatNo;
        this.repeatType = repeatType;
        this.active = active;
    }
}

/*
 * Holds a reminder's title and video URI as public fields.
 */
package app.data.store;

public class ReminderRecord
{
    public String title;
    public String videoUri;


    public String getTitle()
    {
        return this.title;
    }
}

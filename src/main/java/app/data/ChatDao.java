/*
 * Insert, delete-all and clinic-id lookup operations for stored chat records.
 */
package app.data;

import app.data.entity.ChatEntityImpl;

public interface ChatDao {

    public abstract void insert(ChatEntityImpl chat);

    public abstract void deleteAll();

    public abstract ChatEntityImpl findByClinicId(String clinicId);
}

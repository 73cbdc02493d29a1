/*
 * Holds one habit as a plain mutable bean. Values come in through the full constructor or through
 * setters, and nothing is checked on the way in. ServerHabitDao persists it: the guid is the
 * table's text primary key, and the category, type, media, triggers, tracker, impact and reminders
 * objects are stored as converted text.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.dao.habit.Category;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.dao.habit.ListOfImpacts;
import de.dalvezo.adevital.dao.habit.ListOfReminders;
import de.dalvezo.adevital.dao.habit.ListOfTriggers;
import de.dalvezo.adevital.dao.habit.Media;
import de.dalvezo.adevital.dao.habit.Tracker;

public class ServerHabit {

    /**
     * The guid must be set before ServerHabitDao inserts the object, because it fills the NOT NULL
     * primary-key column.
     */
    private String guid;
    private Category category;
    private HabitType type;
    private Media media;
    private String link;
	/**
	 * textShort and textLong are bound straight into NOT NULL columns with bindString, which
	 * rejects null, so both need a value before the object is stored.
	 */
	private String textShort;
	private String textLong;
    private ListOfTriggers triggers;
    private Tracker tracker;
    private ListOfImpacts impact;
    private ListOfReminders reminders;
	/**
	 * Stored as INTEGER 1 or 0 in the table.
	 */
	private boolean userRefused;

    /**
     * Leaves every reference field null and userRefused false.
     */
    public ServerHabit() {};

    public ServerHabit(String _guid) {
        guid = _guid;
    }

    /**
     * The parameter order is the column order that ServerHabitDao.readEntity relies on when it
     * calls this constructor.
     */
    public ServerHabit(String _guid, Category _category, HabitType _type, Media _media,
                       String _link, String _textShort, String _textLong, ListOfTriggers _triggers,
                       Tracker _tracker, ListOfImpacts _impact, ListOfReminders _reminders,
					   boolean _userRefused) {
        guid = _guid;
        category = _category;
        type = _type;
        media = _media;
        link = _link;
		textShort = _textShort;
		textLong = _textLong;
        triggers = _triggers;
        tracker = _tracker;
        impact = _impact;
        reminders = _reminders;
		userRefused = _userRefused;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String _guid) {
        guid = _guid;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category _category) {
        category = _category;
    }

    public HabitType getType() {
        return type;
    }

    public void setType(HabitType _type) {
        type = _type;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media _media) {
        media = _media;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String _link) {
        link = _link;
    }

	public String getTextShort() {
		return textShort;
	}

	public void setTextShort(String _text) {
		textShort = _text;
	}

	public String getTextLong() {
		return textLong;
	}

	public void setTextLong(String _text) {
		textLong = _text;
	}

    public ListOfTriggers getTriggers() {
        return triggers;
    }

    public void setTriggers(ListOfTriggers _triggers) {
        triggers = _triggers;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public void setTracker(Tracker _tracker) {
        tracker = _tracker;
    }

    public ListOfImpacts getImpact() {
        return impact;
    }

    public void setImpact(ListOfImpacts _impact) {
        impact = _impact;
    }

    public ListOfReminders getReminders() {
        return reminders;
    }

    public void setReminders(ListOfReminders _reminders) {
        reminders = _reminders;
    }

	public boolean getUserRefused() {
		return userRefused;
	}

	public void setUserRefused(boolean _userRefused) {
		userRefused = _userRefused;
	}
}

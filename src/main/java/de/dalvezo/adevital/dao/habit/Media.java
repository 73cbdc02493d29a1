/*
 * An immutable media reference made of a MediaType and a link string, with equality and hash code
 * based on both.
 */
package de.dalvezo.adevital.dao.habit;

public class Media {
    public final MediaType type;
    public final String link;

    public Media(MediaType type, String link) {
        this.type = type;
        this.link = link;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Media media = (Media) o;

        // The enum type compares by identity, and the link compares by string content.
        if (type != media.type) return false;
        return link.equals(media.link);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal Media objects share a hash.
        int result = type.hashCode();
        result = 31 * result + link.hashCode();
        return result;
    }

}

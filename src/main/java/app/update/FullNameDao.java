/*
 * Access contract for the stored full-forms reply: check, read, insert and update.
 */
package app.update;

public interface FullNameDao {
    void insert(FullNameEntity fullNameEntity);

    Boolean exists();

    String getData();

    void update(FullNameEntity fullNameEntity);
}

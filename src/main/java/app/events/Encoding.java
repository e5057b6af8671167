/*
 * Value type wrapping a name, with equality and hashing based on the name alone.
 */
package app.events;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Encoding{" +
                "name=\"" + name + "\"" +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        Encoding that = (Encoding) o;
        // Two encodings are equal exactly when their names are equal strings; name must be
        // non-null for this and hashCode.
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR hash; with one field it comes to 1000003 XOR name.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        return h;
    }
}

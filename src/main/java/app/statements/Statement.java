package app.statements;

import java.util.Objects;

/**
 * One "would you rather" pair: the top and the bottom choice. Pairs with the same texts are equal.
 */
public final class Statement {
    // Read again when the player picks another language.
    public String top;
    public String bottom;

    public Statement(String top, String bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Statement && top.equals(((Statement) other).top) && bottom.equals(((Statement) other).bottom);
    }

    @Override
    public int hashCode() {
        return Objects.hash(top, bottom);
    }
}

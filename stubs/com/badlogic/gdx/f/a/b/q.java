// Stand-in for libGDX's Table (obfuscated name f.a.b.q): actors in rows of cells. Columns take
// the widest cell, rows the tallest; the rows are stacked from the top, the whole is centred in
// the table, each actor is sized to its preferred size (or the cell's fixed width) and aligned
// in its cell, and each cell records where its actor went (x, y_2).
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;

public class q extends v {
    /** cells */
    public com.badlogic.gdx.utils.a_2<c> D = new com.badlogic.gdx.utils.a_2<>(4);
    public float padTop, padLeft, padBottom, padRight;

    private float[] columnWidths = new float[0];
    private float[] rowHeights = new float[0];
    private float prefWidth, prefHeight;
    private boolean sizesValid;

    public q() {
    }

    /** add(actor): a new cell in the current row */
    public c e(b_2 actor) {
        c cell = new c();
        cell.w = actor;
        D.add(cell);
        if (actor != null) {
            c(actor);
        }
        invalidate();
        return cell;
    }

    /** row(): ends the current row; the returned cell (row defaults) is not used */
    public c d_() {
        if (D.b > 0) {
            D.get(D.b - 1).endRow = true;
            invalidate();
        }
        return new c();
    }

    /** pad(top, left, bottom) */
    public void a(float top, float left, float bottom) {
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        invalidate();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        sizesValid = false;
    }

    private float cellWidth(c cell) {
        // There is no colspan, expand or fill here; libGDX spreads spare space over expanded cells
        // and can stretch actors to fill them.
        float w = cell.width != null ? cell.width : prefWidthOf(cell.w);
        return w + cell.l.get(cell.w) + cell.n.get(cell.w);
    }

    private float cellHeight(c cell) {
        return prefHeightOf(cell.w) + cell.k.get(cell.w) + cell.m.get(cell.w);
    }

    /** Works out the column widths, row heights and the preferred size. */
    private void computeSizes() {
        if (sizesValid) {
            return;
        }
        int rows = 0;
        int columns = 0;
        int column = 0;
        for (int k = 0; k < D.b; k++) {
            column++;
            columns = Math.max(columns, column);
            if (D.get(k).endRow || k == D.b - 1) {
                rows++;
                column = 0;
            }
        }
        columnWidths = new float[columns];
        rowHeights = new float[rows];
        int row = 0;
        column = 0;
        for (int k = 0; k < D.b; k++) {
            c cell = D.get(k);
            // the size is taken after the cell's own table (if any) has laid out
            validateChild(cell.w);
            columnWidths[column] = Math.max(columnWidths[column], cellWidth(cell));
            rowHeights[row] = Math.max(rowHeights[row], cellHeight(cell));
            column++;
            if (cell.endRow) {
                row++;
                column = 0;
            }
        }
        prefWidth = padLeft + padRight;
        for (float w : columnWidths) {
            prefWidth += w;
        }
        prefHeight = padTop + padBottom;
        for (float h : rowHeights) {
            prefHeight += h;
        }
        sizesValid = true;
    }

    @Override
    public float n() {
        computeSizes();
        return prefWidth;
    }

    @Override
    public float o() {
        computeSizes();
        return prefHeight;
    }

    @Override
    public void layout() {
        computeSizes();
        // A table smaller than its preferred size keeps full column widths and overflows on both
        // sides; libGDX shrinks columns toward their minimum widths.
        float left = padLeft + (j - prefWidth) / 2;
        float top = k_2 - padTop - (k_2 - prefHeight) / 2;
        int row = 0;
        int column = 0;
        float x = left;
        for (int k = 0; k < D.b; k++) {
            c cell = D.get(k);
            b_2 actor = cell.w;
            float areaX = x + cell.l.get(actor);
            float areaWidth = columnWidths[column] - cell.l.get(actor) - cell.n.get(actor);
            float areaTop = top - cell.k.get(actor);
            float areaHeight = rowHeights[row] - cell.k.get(actor) - cell.m.get(actor);
            float w = cell.width != null ? cell.width : prefWidthOf(actor);
            float h = prefHeightOf(actor);
            float ax;
            if ((cell.q & 8) != 0) {
                ax = areaX;
            } else if ((cell.q & 16) != 0) {
                ax = areaX + areaWidth - w;
            } else {
                ax = areaX + (areaWidth - w) / 2;
            }
            float ay;
            if ((cell.q & 2) != 0) {
                ay = areaTop - h;
            } else if ((cell.q & 4) != 0) {
                ay = areaTop - areaHeight;
            } else {
                ay = areaTop - areaHeight + (areaHeight - h) / 2;
            }
            cell.x = ax;
            cell.y_2 = ay;
            if (actor != null) {
                actor.a(ax, ay, w, h);
                validateChild(actor);
            }
            x += columnWidths[column];
            column++;
            if (cell.endRow) {
                top -= rowHeights[row];
                row++;
                column = 0;
                x = left;
            }
        }
    }
}

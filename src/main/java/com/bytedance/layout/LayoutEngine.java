/*
 * Turns a tree of layout nodes into positioned boxes using a single row model. layout measures the
 * root through LayoutMeasurer and builds the root box, then layoutNode recurses through each
 * node's child rows. Within a row, a cursor places flowing children left to right and then moves
 * down to the next row. Sizes are only read from the measurer's caches, so the clear-and-measure
 * step in layout must run before layoutNode. Children with mode 1 or 2 leave the flow and are
 * placed by resolveOffset or resolveFixedSize, and printTree logs the result.
 */
package com.bytedance.layout;

import android.text.TextUtils;

import com.bytedance.a.a.b.h.json.LayoutBox;
import com.bytedance.a.a.b.h.json.LayoutNode;
import com.bytedance.a.a.b.h.json.Point2;
import com.bytedance.a.a.b.h.json.WorkoutInfo;
import com.bytedance.sdk.component.utils.LogUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class LayoutEngine {
    /**
     * Shared across passes: layout clears and refills its caches, and layoutNode only reads from
     * them.
     */
    private LayoutMeasurer measurer = new LayoutMeasurer();

    /**
     * Remembered root, so layout(null, ...) lays out the previous tree again; resolveFixedSize
     * also uses this node's cached size.
     */
    private LayoutNode currentNode;
    public LayoutBox layoutResult;
    /**
     * Optional root size for resolveFixedSize; a zero width or height there falls back to the
     * root's measured size.
     */
    private Bounds fixedBounds;

    public void setFixedBounds(Bounds bounds) {
        this.fixedBounds = bounds;
    }

    static class Bounds {
        float width;
        float height;
        float padding;
    }

    public void reset() {
        measurer.clearCaches();
    }

    /**
     *
     * @param layoutNode 布局的根节点数据
     * @param left 根节点所在的x坐标
     * @param top 根节点所在的y坐标
     */
    public void layout(LayoutNode layoutNode, float left, float top) {
        if (layoutNode != null) {
            currentNode = layoutNode;
        }
        LayoutNode curNode = currentNode;

        // 1) measure
        float constraintWidth = curNode.getRight();
        float constraintHeight = curNode.getBottom();
        String dirStr = curNode.getNodeData().getWorkoutInfo().getDirection();
        float measureHeight;
        // When the direction matches, height is bounded by the node's bottom; otherwise a fixed
        // 65536 is passed in its place.
        if (TextUtils.equals(dirStr, StringDecoder.decode(""))) {
            measureHeight = constraintHeight;
        } else {
            measureHeight = 65536;
        }
        measurer.clearCaches();
        measurer.getOrMeasure(curNode, constraintWidth, measureHeight);
        LayoutMeasurer.Size rootSize = measurer.getCachedSize(curNode);

        // 2) build root layout box
        LayoutBox rootBox = new LayoutBox();
        rootBox.x = left;
        rootBox.y = top;
        rootBox.width = rootSize != null ? rootSize.width : constraintWidth;
        rootBox.height = rootSize != null ? rootSize.height : constraintHeight;
        rootBox.key = StringDecoder.decode("");
        rootBox.maxWidth = 1280;
        rootBox.node = curNode;

        // Writing the box back to the node makes a later layout(null, ...) start from these values
        // as constraints.
        rootBox.node.setLeft(rootBox.x);
        rootBox.node.setTop(rootBox.y);
        rootBox.node.setRight(rootBox.width);
        rootBox.node.setBottom(rootBox.height);
        layoutResult = layoutNode(rootBox, 0.0f);
        printTree(layoutResult);
    }

    public void printTree(LayoutBox rootBox) {
        if (rootBox == null) return;
        LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + rootBox.node.getNodeData().getName()
                + StringDecoder.decode("") + rootBox.width + StringDecoder.decode("") + rootBox.height
                + StringDecoder.decode("") + rootBox.x + StringDecoder.decode("") + rootBox.y);

        // Children are kept as one list per row, and index 0 is left empty by layoutNode, which
        // this size check skips.
        List<List<LayoutBox>> children = rootBox.children;
        if (children != null && children.size() > 0) {
            for (List<LayoutBox> item : children) {
                if (item != null && item.size() > 0) {
                    for (LayoutBox child : item) {
                        printTree(child);
                    }
                }
            }
        }
    }

    /**
     * 递归遍历LayoutNode 获取布局
     * 统一使用 Row 模型
     */
    public LayoutBox layoutNode(LayoutBox parentBox, float top) {
        // Fills parentBox.children and returns parentBox itself; a box with no node or no child
        // rows comes back unchanged.
        LayoutNode node = parentBox.node;
        if (node == null) {
            return parentBox;
        }
        node.trimEmptyRows();

        List<List<LayoutNode>> childRows = node.getChildRows();
        if (childRows == null || childRows.size() <= 0) {
            return parentBox;
        }

        // 2) container paddings
        WorkoutInfo nodeItem = node.getNodeData().getWorkoutInfo();
        float paddingTop = nodeItem.getGain();
        float paddingRight = nodeItem.getBias();
        float paddingBottom = nodeItem.getRatio();
        float paddingLeft = nodeItem.getSpeed();
        float borderPadding = nodeItem.getTilt();
        String horizontalAlign = nodeItem.getLinkUrl();
        String verticalAlign = nodeItem.getVideoUrl2();

        // Padding moves the origin, and border padding shrinks the size on both sides. Example: a
        // box 400 wide with left and right padding 10 and border 5 gives innerWidth 370, starting
        // 10 from x.
        float innerLeft = parentBox.x + paddingLeft;
        float innerTop  = parentBox.y + paddingTop;
        float innerWidth  = parentBox.width  - paddingLeft - paddingRight - 2 * borderPadding;
        float innerHeight = parentBox.height - paddingTop - paddingBottom - 2 * borderPadding;

        Point2 cursor = new Point2(innerLeft, innerTop);

        // 2. 初始化子盒子
        if (parentBox.children == null) {
            parentBox.children = new ArrayList<>();
        }

        // 3. 动态垂直间距
        float totalHeight = 0;
        for (List<LayoutNode> children : childRows) {
            LayoutMeasurer.Size childrenSize = measurer.getCachedGroupSize(children);
            if (childrenSize != null) {
                totalHeight += childrenSize.height;
            }
        }

        float removeY = 0;
        float removeH = 0;
        // Only runs when the rows underfit. Example with innerHeight 300, totalHeight 180 and 3
        // rows: the branches give a start offset of 60, a start offset of 120, 30 before and
        // between rows (120 / 4, then WidthDistributor.roundUp), or 60 only between rows (120 /
        // 2). The last branch needs at least two rows to avoid dividing by zero.
        if (totalHeight < innerHeight) {
            if (TextUtils.equals(verticalAlign, StringDecoder.decode(""))) {
                removeY = (innerHeight - totalHeight) / 2;
            } else if (TextUtils.equals(verticalAlign, StringDecoder.decode(""))) {
                removeY = (innerHeight - totalHeight);
            } else if (TextUtils.equals(verticalAlign, StringDecoder.decode(""))) {
                removeY = WidthDistributor.roundUp((innerHeight - totalHeight) / (childRows.size() + 1));
                removeH = removeY;
            } else if (TextUtils.equals(verticalAlign, StringDecoder.decode("")) && childRows.size() > 1) {
                removeH = WidthDistributor.roundUp((innerHeight - totalHeight) / (childRows.size() - 1));
            }
        }
        cursor.y = cursor.y + removeY;

        int rowSize = 0;

        for (int rowIdx = 0; rowIdx < childRows.size(); rowIdx++) {
            List<LayoutNode> currentRow = childRows.get(rowIdx);
            rowSize++;

            // 初始化行容器
            if (rowSize >= parentBox.children.size()) {
                int n = (rowSize - parentBox.children.size()) + 1;
                for (int i = 0; i < n; i++) {
                    parentBox.children.add(new ArrayList<>());
                }
            }

            // 计算总宽
            float totalWidth = 0;
            for (LayoutNode layoutNode : currentRow) {
                WorkoutInfo info = layoutNode.getNodeData().getWorkoutInfo();
                String s = info.getAudioUrl();
                int mode = info.getMode();
                if (TextUtils.equals(s, StringDecoder.decode("")) || mode == 1 || mode == 2) {
                    continue;
                }
                LayoutMeasurer.Size childrenSize = measurer.getCachedSize(layoutNode);
                if (childrenSize != null) {
                    totalWidth += childrenSize.width;
                }
            }

            // Clamped at zero: innerWidth 300 against 320 counted gives 0, not -20.
            float remaining = Math.max(innerWidth - totalWidth, 0);

            // 行内起点
            float usedWidth = 0;
            float freeWidth = 0;
            float between = 0;


            for (LayoutNode layoutNode : currentRow) {
                WorkoutInfo info = layoutNode.getNodeData().getWorkoutInfo();

                if (info.getMode() == 1 || info.getMode() == 2) {
                    continue;
                }

                LayoutMeasurer.Size childrenSize = measurer.getCachedSize(layoutNode);
                if (childrenSize != null) {
                    usedWidth += childrenSize.width;
                }
            }

            // Divides by currentRow.size(), which also counts mode 1 and 2 children. Example with
            // innerWidth 300, usedWidth 200 and 3 children: a start offset of 50, a start offset
            // of 100, 25 before and between children (100 / 4, then roundUp), or 50 between with
            // no start offset.
            if (usedWidth < innerWidth) {
                if (TextUtils.equals(horizontalAlign, StringDecoder.decode(""))) {
                    freeWidth = (innerWidth - usedWidth) / 2;
                } else if (TextUtils.equals(horizontalAlign, StringDecoder.decode(""))) {
                    freeWidth = innerWidth - usedWidth;
                } else if (TextUtils.equals(horizontalAlign, StringDecoder.decode(""))) {
                    between = (innerWidth - usedWidth) / (currentRow.size() + 1);
                    between = WidthDistributor.roundUp(between);
                    freeWidth = between;
                } else if (TextUtils.equals(horizontalAlign, StringDecoder.decode("")) && currentRow.size() > 1) {
                    between = (innerWidth - usedWidth) / (float)(currentRow.size() - 1);
                    between = WidthDistributor.roundUp(between);
                    freeWidth = 0;
                }
            }
            cursor.x = cursor.x + freeWidth;

            // 行元素高度 算出第 i 行中最大的高度
            float rowH = 0;
            for (LayoutNode layoutNode : currentRow) {
                LayoutMeasurer.Size childrenSize = measurer.getCachedSize(layoutNode);
                float tempHeight = (childrenSize != null) ? childrenSize.height : 0;
                WorkoutInfo info = layoutNode.getNodeData().getWorkoutInfo();
                if (info.getMode() != 1 && info.getMode() != 2) {
                    rowH = Math.max(rowH, tempHeight);
                }
            }

            // 逐个输入元素
            for (LayoutNode layoutNode : currentRow) {
                LayoutMeasurer.Size childrenSize = measurer.getCachedSize(layoutNode);
                WorkoutInfo info = layoutNode.getNodeData().getWorkoutInfo();

                // The box shrinks by these margins while the cursor still advances by the full
                // measured width. Example: a child measured 120 wide with ml 8 and mr 4 gets a box
                // 108 wide at cursor.x + 8, and the cursor then moves 120 plus between.
                float mt = info.getMinLevel();
                float mr = info.getReps();
                float mb = info.getRest();
                float ml = info.getSets();

                float width = (childrenSize == null) ? 0 : childrenSize.width;
                float halfWidth = width - ml - mr;
                float height = (childrenSize == null) ? 0 : childrenSize.height;
                float halfHeight = height - mt - mb;
                float y = 0;
                if (TextUtils.equals(node.getLabel(), StringDecoder.decode(""))) {
                    top = rowSize;
                }

                // For flowing children, position is the cursor object itself; it is read before
                // the cursor moves below.
                Point2 position = cursor;
                // 绝对定位元素不参与流式布局
                if (info.getMode() == 1) {
                    position = resolveOffset(parentBox, info, halfWidth, halfHeight);
                }

                if (info.getMode() == 2) {
                    // Placed against the root's cached size, not the parent, and the coordinates
                    // get no box origin added.
                    position = resolveFixedSize(info, measurer.getCachedSize(currentNode), new LayoutMeasurer.Size(halfWidth, halfHeight));
                }

                // Vertical alignment of a shorter element inside its row
                String value = nodeItem.getDescription();
                if (rowH > height && !TextUtils.equals(value, StringDecoder.decode(""))) {
                    int hashCode = value.hashCode();
                    if (hashCode == -1364013995 && value.equals(StringDecoder.decode(""))) {
                        y = (rowH - height) / 2;
                    } else if (hashCode == 1742952711 && value.equals(StringDecoder.decode(""))) {
                        y = (rowH - height);
                    }
                }

                LayoutBox childrenBox = new LayoutBox();
                childrenBox.x = position.x + ml;
                childrenBox.y = position.y + mt + y;
                childrenBox.width = halfWidth;
                childrenBox.height = halfHeight;
                childrenBox.key = parentBox.key + StringDecoder.decode("") + layoutNode.getLabel();
                childrenBox.parent = parentBox;
                childrenBox.node = layoutNode;
                childrenBox.maxWidth = remaining;
                childrenBox.row = currentRow;

                childrenBox.node.setLeft(childrenBox.x);
                childrenBox.node.setTop(childrenBox.y);
                childrenBox.node.setRight(childrenBox.width);
                childrenBox.node.setBottom(childrenBox.height);

                LayoutBox laidCell = layoutNode(childrenBox, top);

                parentBox.children.get(rowSize).add(laidCell);

                // Only flowing children move the cursor, so mode 1 and 2 children take no room in
                // the row.
                if (info.getMode() != 1 && info.getMode() != 2) {
                    cursor.x += width + between;
                }


            }

            // The next row starts back at the inner left edge, below the tallest child plus any
            // between-row gap.
            cursor.x = innerLeft;
            cursor.y += rowH + removeH;
        }

        return parentBox;
    }

    /**
     * Places a mode 1 child inside its parent. The four flags choose left or right anchoring and
     * top or bottom anchoring, each using its own offset. The title value picks one of four cases:
     * offsets on both axes, horizontal centering with vertical offsets, vertical centering with
     * horizontal offsets, or centering on both. Any other value, or an axis with no flag set,
     * keeps the parent's x or y. Example: a parent at x 0 and 360 wide with a child 100 wide gives
     * x 244 with right offset 16, or 130 when centered.
     */
    private Point2 resolveOffset(LayoutBox parentBox, WorkoutInfo info, float halfWidth, float halfHeight) {
        float x1 = parentBox.x;
        float y1 = parentBox.y;
        float offsetLeft = info.getStartHour();
        float offsetTop = info.getStepCount();
        float offsetRight = info.getEndHour();
        float offsetBottom = info.getMaxCount();
        boolean ab1 = info.isPremium();
        boolean ab2 = info.isFresh();
        boolean ab3 = info.isFeatured();
        boolean ab4 = info.isRecommended();
        String direction = info.getTitle();
        float halfStartWidth = parentBox.width;
        float halfStartHeight = parentBox.height;

        if (TextUtils.equals(direction, StringDecoder.decode(""))) {
            if (ab1) {
                x1 = parentBox.x + offsetLeft;
            } else if (ab2) {
                x1 = parentBox.x + halfStartWidth - offsetRight - halfWidth;
            }
            if (ab3) {
                y1 = parentBox.y + offsetTop;
            } else if (ab4) {
                y1 = parentBox.y + halfStartHeight - offsetBottom - halfHeight;
            }
        } else if (TextUtils.equals(direction, StringDecoder.decode(""))) {
            x1 = parentBox.x + (halfStartWidth - halfWidth) / 2;
            if (ab3) {
                y1 = parentBox.y + offsetTop;
            } else if (ab4) {
                y1 = parentBox.y + halfStartHeight - offsetBottom - halfHeight;
            }
        } else if (TextUtils.equals(direction, StringDecoder.decode(""))) {
            y1 = parentBox.y + (halfStartHeight - halfHeight) / 2;
            if (ab1) {
                x1 = parentBox.x + offsetLeft;
            } else if (ab2) {
                x1 = parentBox.x + halfStartWidth - offsetRight - halfWidth;
            }
        } else if (TextUtils.equals(direction, StringDecoder.decode(""))) {
            x1 = parentBox.x + (halfStartWidth - halfWidth) / 2;
            y1 = parentBox.y + (halfStartHeight - halfHeight) / 2;
        }

        return new Point2(x1, y1);
    }

    /**
     * Places a mode 2 child in root coordinates, starting from 0. A left or top flag uses that
     * offset directly; otherwise a right or bottom flag measures from the far edge. In that
     * far-edge case fixedBounds is read without a null check, so setFixedBounds must have been
     * called first. Example: fixed width 0, root 360 wide, right offset 16 and child 100 wide give
     * x 244.
     */
    private Point2 resolveFixedSize(WorkoutInfo info, LayoutMeasurer.Size size, LayoutMeasurer.Size cachedSize) {
        float offsetLeft = info.getStartHour();
        float offsetTop = info.getStepCount();
        float offsetRight = info.getEndHour();
        float offsetBottom = info.getMaxCount();
        boolean ab1 = info.isPremium();
        boolean ab2 = info.isFresh();
        boolean ab3 = info.isFeatured();
        boolean ab4 = info.isRecommended();
        float x1;
        float y1;

        if (!ab1) {
            if (ab2) {
                float fixedWidth = fixedBounds.width;
                float rootNodeWidth = fixedWidth == 0 ? size.width : fixedWidth;
                x1 = rootNodeWidth - offsetRight - cachedSize.width;
            } else {
                x1 = 0;
            }
        } else {
            x1 = offsetLeft;
        }

        if (!ab3) {
            if (ab4) {
                float fixedHeight = fixedBounds.height;
                float rootNodeHeight = fixedHeight == 0 ? size.height : fixedHeight;
                y1 = rootNodeHeight - offsetBottom - cachedSize.height;
            } else {
                y1 = 0;
            }
        } else {
            y1 = offsetTop;
        }

        return new Point2(x1, y1);
    }
}

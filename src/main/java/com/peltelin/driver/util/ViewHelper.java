/*
 * Wraps one non-null root View and walks its tree iteratively with a Stack. findViewByType returns
 * the first view whose class is exactly the requested one. printViewTree writes the tree to
 * standard output with box-drawing branches. Printing builds ViewNode records as it goes. Each
 * record keeps its parent, depth, sibling count and index, so a line's prefix can be rebuilt by
 * walking up the parents.
 */
package com.peltelin.driver.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.Stack;

public class ViewHelper {
    private final View view;

    /**
     * @param view 绑定的view不能为null
     */
    public ViewHelper(View view) {
        // Rejecting null here lets both traversals push view without checking it.
        if (view == null) {
            throw new IllegalArgumentException("view is null");
        }
        this.view = view;
    }

    /**
     * 此方法使用深度搜索实现从根节点{@link ViewHelper#view}向其孩子结点寻找
     * 首先出现的{@code viewClass}类型的UI。
     *
     * @param viewClass 对应要寻找UI的类型
     * @param <T>    泛型
     * @return null if {@code viewClass} is null or not exist
     */
    public <T extends View> T findViewByType(Class<T> viewClass) {
        if (viewClass == null) {
            return null;
        }

        // A stack, so the search is depth-first.
        final Stack<View> stack = new Stack<>();
        stack.push(view);

        View itemView;
        while (!stack.isEmpty()) {
            itemView = stack.pop();
            final Class cursorClass = itemView.getClass();

            // Exact class match only; subclasses of viewClass are not returned.
            if (cursorClass.equals(viewClass)) {
                return (T) itemView;
            }

            if (itemView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) itemView;

                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Children are pushed in index order, so the last child is popped first. For a
                    // root holding TextView A and then a FrameLayout holding TextView C, a search
                    // for TextView returns C, not A.
                    stack.push(viewGroup.getChildAt(i));
                }
            }
        }

        // not found
        return null;
    }

    /**
     * 打印视图树，此方法仅供调试
     */
    public void printViewTree() {
        final Stack<ViewNode> stack = new Stack<>();
        // The root gets depth 0, which printNode prints as its bare class name.
        stack.push(new ViewNode(null, view, 0, 0, 0));

        // non-recursive preorder traversal
        while (!stack.isEmpty()) {
            ViewNode current = stack.pop();
            current.printNode();
            // getChildren returns children in ascending view order, so pushing them in array order
            // pops the last view child first.
            for (ViewNode viewNode: current.getChildren()) {
                stack.push(viewNode);
            }
        }
    }

    private static final class ViewNode {
        public final ViewNode parent;
        public final View view;

        // 树的深度
        public final int depth;

        //当前节点父亲节点的总孩子数
        public final int childCount;

        //当前节点在父亲节点中的index
        public final int index;

        public ViewNode(ViewNode parent, View view, int depth, int childCount, int index) {
            this.parent = parent;
            this.view = view;
            this.depth = depth;
            this.childCount = childCount;
            this.index = index;
        }

        /**
         * {@code view}非{@link ViewGroup}直接返回长度为0的数组；
         * 子结点的index按出栈顺序倒序编号。
         *
         * @return 长度为0或者ViewNode的子结点
         */
        public ViewNode[] getChildren() {
            if (!(view instanceof ViewGroup)) {
                return new ViewNode[0];
            }

            final int count = ((ViewGroup) view).getChildCount();
            if (count <= 0) {
                return new ViewNode[0];
            }

            ViewNode[] ret = new ViewNode[count];
            // i walks backwards while j counts up, so ret[i] holds child i but its index is
            // count-1-i. With 3 children, child 2 gets index 0 and child 0 gets index 2, which
            // matches pop order: the child printed last has the highest index.
            for (int i = count-1, j = 0; i >= 0; i--) {
                ret[i] = new ViewNode(this, ((ViewGroup)view).getChildAt(i), depth+1, count, j++);
            }
            return ret;
        }

        /**
         * 如果当前节点在倒数第二、三...层中都是父亲中的最后一个孩子结点，那么
         * 在倒数第二、第三，...层级上的打印结果都是空白，否则打印“|”（意味着还存在
         * 孩子结点），如果是当前层级的打印结果取决于当前结点在其父结点孩子中的index
         * 是否是父结点中最后一个孩子
         *
         * 图示
         * | info6
         *   | info7
         *   info8
         *   info9
         *
         * 打印结果 | 是在 info7 层级（倒数第二层）存在（意味着还存在 info8、info9 子结点）
         * 如果将 info6 格式化或者删除将会更明显一些
         * 打印结果变为如下：
         * info7
         *    info8
         *    info9
         * @return build complete prefix string
         */
        public StringBuilder buildPrefix() {
            // Recursion stops at the depth-1 ancestor, so each ancestor from depth 1 up to the
            // parent adds one four-character column, outermost first.
            StringBuilder prefix = depth > 1 ? parent.buildPrefix(): new StringBuilder();
            if (depth > 1) {
                // The column is blank when that ancestor was the last of its siblings to print,
                // because no later sibling line needs a connecting bar.
                prefix.append((parent.index+1 >= parent.childCount) ? " ": "│");
                prefix.append("   ");
            }
            return prefix;
        }

        public void printNode() {
            if (depth <= 0) {
                System.out.println(view.getClass().getSimpleName());
                return;
            }

            StringBuilder printStr = depth > 1 ? buildPrefix(): new StringBuilder();
            // └ marks the last child printed under a parent and ├ marks the others. For example, a
            // depth-2 TextView under a depth-1 parent that is not last reads "│   ├── TextView".
            final char symbol = (index+1 >= childCount) ? '└': '├';
            printStr.append(symbol)
                    .append("── ")
                    .append(view.getClass().getSimpleName());
            System.out.println(printStr);
        }
    }
}

/*
 * Binary decision tree stored as parallel arrays indexed by node number, with node 0 as the root.
 * predict walks from the root, going left when the chosen feature is at most the split value and
 * right otherwise, and returns the leaf's label.
 */
package app.gnss.assist.fence;

class FenceTree {

    private int[] left;
    private int[] right;
    private double[] splitValues;
    private int[] featureIndex;
    private int[] leaves;

    public FenceTree(int[] left, int[] right, double[] split, int[] splitIndex, int[] leaves) {
        this.left = left;
        this.right = right;
        this.splitValues = split;
        this.featureIndex = splitIndex;
        this.leaves = leaves;
    }

    public int predict(double[] f) {
        int index = 0;
        return traverse(f, index);
    }

    /**
     * Child indices must stay within the arrays, and the recursion depth equals the tree depth.
     */
    public int traverse(double[] f, int index) {
        // 分裂值为-2表示叶子节点
        if (splitValues[index] != -2) {
            if (f[featureIndex[index]] <= splitValues[index]) {
                return traverse(f, left[index]);
            } else {
                return traverse(f, right[index]);
            }
        }
        return leaves[index];
    }

}

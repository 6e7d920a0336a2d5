/*
 * Node models one element of a tree that is read from and written back to an Element proto. It
 * links to others in two separate ways: childIds and parentId are ids that are looked up through
 * the Tree given by setTree, while children holds ChildEntry objects built from the proto's child
 * pages. Builder wraps the proto constructor and then points each entry back at its new node.
 * toProto writes the fields back, skipping any that are null.
 */
package app.node;

import ads.layout.proto.Element;
import ads.layout.proto.Page;
import app.style.Style;
import i.l.e.b.h0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public class Node {
    /**
     * Public and mutable; getChild and getChildCount use these ids, not the children entries
     * below, and the two lists need not have the same length.
     */
    public final List<Integer> childIds = new ArrayList<>();
    /**
     * Filled only by the proto constructor; the field constructor leaves it empty.
     */
    private final List<ChildEntry> children;
    // Assigned through setTree; getTree requires it to be set.
    private Tree tree;
    public final int id;
    /**
     * Null marks a node with no parent, so getParent returns null for it.
     */
    public final Integer parentId;
    public final Integer startOffset;
    public final Integer endOffset;
    public final Integer kind;
    public final Boolean selected;
    public final Boolean visible;
    public final Boolean enabled;
    public final Style style;

    public Node(
            int id,
            Integer parentId,
            List<Integer> childIds,
            Integer startOffset,
            Integer endOffset,
            Integer kind,
            Boolean selected,
            Boolean visible,
            Boolean enabled,
            Style style) {
        this.children = new ArrayList<>();

        this.id = id;
        this.parentId = parentId;
        // The ids are copied, so later changes to the caller's list do not reach this node.
        this.childIds.addAll(childIds);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.kind = kind;
        this.selected = selected;
        this.visible = visible;
        this.enabled = enabled;
        this.style = style;
    }

    /**
     * build must be called on the returned builder to get a Node.
     */
    public static Node.Builder fromProto(Element proto) {
        Node.Builder builder = new Node.Builder();
        builder.proto = h0.E(proto);
        return builder;
    }

    /**
     * Only this node's list changes: the other node's parentId is final and untouched, and a
     * repeated call adds the id again.
     */
    public void addChildId(Node layout) {
        this.childIds.add(layout.id);
    }

    public Tree getTree() {
        return h0.E(tree);
    }

    public List<? extends ChildEntry> getChildren() {
        // A read-only view of the live list, so later changes to the list still show through it.
        return Collections.unmodifiableList(children);
    }

    public Style getStyle() {
        Style s = style;
        // Callers get Style.DEFAULT in place of a null style.
        return s == null ? Style.DEFAULT : s;
    }

    public Node getChild(int position) {
        // With three ids, positions 0 to 2 are valid and 3 throws.
        if (position < 0 || position >= childIds.size()) {
            throw new NoSuchElementException();
        }
        // Needs setTree to have been called first, since the id is resolved through the tree.
        return getTree().getNode(childIds.get(position));
    }

    public int getChildCount() {
        return childIds.size();
    }

    public int getId() {
        return id;
    }

    public Integer getEndOffset() {
        return endOffset;
    }

    public Node getParent() {
        // A node with no parent returns null without touching the tree.
        return parentId == null ? null : getTree().getNode(parentId);
    }

    public ChildEntry getFirstChild() {
        return children.isEmpty() ? null : children.get(0);
    }

    public Integer getKind() {
        return kind;
    }

    /**
     * Indexes the ChildEntry list, which is separate from childIds.
     */
    public ChildEntry childAt(int index) {
        if (index < 0 || index >= children.size()) {
            throw new NoSuchElementException();
        }
        return children.get(index);
    }

    public Integer getStartOffset() {
        return startOffset;
    }

    public Boolean isVisible() {
        return visible;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public Boolean isSelected() {
        return selected;
    }

    public void setTree(Tree container) {
        this.tree = container;
    }

    /**
     * Only non-null fields and a non-empty id list are set, so absent values stay unset in the
     * output; entries are added in list order.
     */
    public Element toProto() {
        Element.Builder b = Element.newBuilder();
        b.setCount(id);
        if (parentId != null) {
            b.setTotal(parentId);
        }
        if (!childIds.isEmpty()) {
            b.addAllIds(childIds);
        }
        if (startOffset != null) {
            b.setOrigin(startOffset);
        }
        if (endOffset != null) {
            b.setCode(endOffset);
        }
        if (kind != null) {
            b.setVersion(kind);
        }
        if (selected != null) {
            b.setFlag(selected);
        }
        if (visible != null) {
            b.setVisible(visible);
        }
        if (enabled != null) {
            b.setDirty(enabled);
        }
        if (style != null) {
            b.setMetrics(style.toProto());
        }
        for (ChildEntry entry : children) {
            b.addItems(entry.toProto());
        }
        return b.build();
    }

    public static class Builder {
        public Element proto;

        // Points every child entry back at the node that owns it.
        private static void linkChildren(Node layout) {
            // The raw list is cast so that each entry can be handed its owner.
            if (childrenOf(layout) != null) {
                for (ChildEntry entry : (List<ChildEntry>) childrenOf(layout)) {
                    entry.setParent(layout);
                }
            }
        }

        public Node build() {
            if (proto == null) {
                throw new IllegalStateException("Nothing from which to build");
            }

            // The entries are made inside the constructor before the node exists as their owner,
            // so linkChildren runs after it.
            Node layout = new Node(proto);

            linkChildren(layout);
            return layout;
        }
    }

    /**
     * Possible values for kind; nothing checks kind against them.
     */
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    public static final int KIND_FOURTH = 4;

    /**
     * Returns the internal list itself, not a copy.
     */
    public static List childrenOf(Node layout) {
        return layout.children;
    }

    public Node(Element proto) {
        id = proto.getId();
        // A level of -1 stands for no parent and becomes null.
        parentId = proto.getLevel() == -1 ? null : proto.getLevel();
        childIds.addAll(proto.getIndexesList());
        // Each optional field is null when its presence check fails; for example, without an
        // extent, endOffset is null.
        startOffset = proto.hasOrigin() ? proto.getMargin() : null;
        endOffset = proto.hasExtent() ? proto.getExtent() : null;
        kind = proto.hasType() ? proto.getType() : null;
        selected = proto.hasEnabled() ? proto.hasTarget() : null;
        visible = proto.hasUpdated() ? proto.hasLabel() : null;
        enabled = proto.hasLocked() ? proto.hasExpiry() : null;
        style = proto.isEditable() ? new Style(proto.getStyle()) : null;

        // The count only presizes the list; one entry is added per page that getChildList returns.
        int childCount = proto.getChildCount2();
        children = new ArrayList<>(childCount);
        for (Page childProto : proto.getChildList()) {
            children.add(new ChildEntry(childProto));
        }
    }
}

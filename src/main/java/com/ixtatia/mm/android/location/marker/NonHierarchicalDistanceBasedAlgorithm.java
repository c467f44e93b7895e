/*
 * Groups ClusterItems by on-screen distance. Each item is projected once onto a unit square and
 * kept both in an insertion-ordered list and in a quadtree. getClusters walks the list and gathers
 * the unvisited items inside a zoom-scaled box around each one. An item already claimed by an
 * earlier cluster moves only when the new center is at least as close. Every read and write locks
 * on the quadtree, and a lone item is returned as its QuadItem, which also acts as a one-item
 * Cluster.
 */
package com.ixtatia.mm.android.location.marker;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.projection.SphericalMercatorProjection;
import com.google.maps.android.quadtree.PointQuadTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    /**
     * A scale of 1.0 maps every position into 0 to 1, matching the quadtree bounds below.
     */
    private static final SphericalMercatorProjection projection = new SphericalMercatorProjection(1.0D);
    /**
     * The list order decides which item becomes the center of each cluster in getClusters.
     */
    private final Collection<NonHierarchicalDistanceBasedAlgorithm.QuadItem<T>> items = new ArrayList();
    private final PointQuadTree<NonHierarchicalDistanceBasedAlgorithm.QuadItem<T>> quadTree = new PointQuadTree(0.0D, 1.0D, 0.0D, 1.0D);

    public NonHierarchicalDistanceBasedAlgorithm() {
    }

    /**
     * The squared distance is only compared, never shown, so the square root is skipped.
     */
    private double distanceSquared(Point a, Point b) {
        return (a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y);
    }

    /**
     * distance is the full width of the box, so the box extends half of it on each side of the
     * point.
     */
    private Bounds createBounds(Point point, double distance) {
        return new Bounds(point.x - distance / 2.0D, point.x + distance / 2.0D, point.y - distance / 2.0D, point.y + distance / 2.0D);
    }

    public void addItem(T item) {
        NonHierarchicalDistanceBasedAlgorithm.QuadItem quadItem = new NonHierarchicalDistanceBasedAlgorithm.QuadItem(item);
        synchronized (this.quadTree) {
            this.items.add(quadItem);
            this.quadTree.add(quadItem);
        }
    }

    /**
     * Each item takes the lock separately, so clustering can run between two adds.
     */
    public void addItems(Collection<T> items) {
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            T item = (T) iterator.next();
            this.addItem(item);
        }

    }

    public void clearItems() {
        synchronized (this.quadTree) {
            this.items.clear();
            this.quadTree.clear();
        }
    }

    public Set<? extends Cluster<T>> getClusters(double zoom) {
        // The zoom is truncated, so 12.9 clusters the same way as 12.
        int discreteZoom = (int) zoom;
        double zoomSpecificSpan = Math.pow(2, discreteZoom) * 256;
        // For example, zoom 12 gives a span of 2^12 * 256 = 1048576 pixels, so distance is about
        // 6.7e-5 in unit coordinates, which is a 70-pixel box.
        double distance = 70.0 / (zoomSpecificSpan);
        HashSet visitedCandidates = new HashSet();
        HashSet results = new HashSet();
        HashMap distanceToCluster = new HashMap();
        HashMap itemToCluster = new HashMap();
        synchronized (this.quadTree) {
            for (NonHierarchicalDistanceBasedAlgorithm.QuadItem<T> candidate : this.items) {
                // Items already gathered into an earlier box do not start a cluster of their own.
                if (visitedCandidates.contains(candidate)) {
                    continue;
                }

                Bounds searchBounds = this.createBounds(candidate.getPoint(), distance);
                Collection<NonHierarchicalDistanceBasedAlgorithm.QuadItem<T>> clusterItems = this.quadTree.search(searchBounds);
                // The search always includes the candidate itself, so a size of 1 means no
                // neighbour is in range.
                if (clusterItems.size() == 1) {
                    results.add(candidate);
                    visitedCandidates.add(candidate);
                    // Distance 0 keeps the lone item out of any later cluster, because 0 < d holds
                    // for every item not at the same point.
                    distanceToCluster.put(candidate, 0.0D);
                    continue;
                }

                // The cluster sits at the position of the candidate, not at the average of its
                // members.
                StaticCluster cluster = new StaticCluster(candidate.clusterItem.getPosition());
                results.add(cluster);

                for (NonHierarchicalDistanceBasedAlgorithm.QuadItem<T> clusterItem : clusterItems) {
                    Double existingDistance = (Double) distanceToCluster.get(clusterItem);
                    // d is the squared distance from this item to the center of the new cluster.
                    double d = this.distanceSquared(clusterItem.getPoint(), candidate.getPoint());
                    if (existingDistance != null) {
                        // Keep the item in the nearer cluster it already belongs to
                        if (existingDistance < d) {
                            continue;
                        }

                        ((StaticCluster) itemToCluster.get(clusterItem)).remove(clusterItem.clusterItem);
                    }

                    // These records let a later, nearer cluster find this one and take the item
                    // from it.
                    distanceToCluster.put(clusterItem, d);
                    cluster.add(clusterItem.clusterItem);
                    itemToCluster.put(clusterItem, cluster);
                }

                // Every item in the box is marked visited, including those that stayed in a nearer
                // cluster.
                visitedCandidates.addAll(clusterItems);
            }

            return results;
        }
    }

    public Collection<T> getItems() {
        // Returns a copy built under the lock, so callers can iterate without holding it.
        ArrayList items = new ArrayList();
        synchronized (this.quadTree) {
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                NonHierarchicalDistanceBasedAlgorithm.QuadItem quadItem = (NonHierarchicalDistanceBasedAlgorithm.QuadItem) iterator.next();
                items.add(quadItem.clusterItem);
            }

            return items;
        }
    }

    public void removeItem(T item) {
        // A fresh wrapper works for removal because equals and hashCode go by the wrapped item.
        NonHierarchicalDistanceBasedAlgorithm.QuadItem quadItem = new NonHierarchicalDistanceBasedAlgorithm.QuadItem(item);
        synchronized (this.quadTree) {
            try {
                this.items.remove(quadItem);
                this.quadTree.remove(quadItem);
            } catch (NullPointerException e) {

            }
        }
    }

    /**
     * Holds the item with its position projected once, and serves both as the quadtree entry and
     * as a one-item cluster.
     */
    private static class QuadItem<T extends ClusterItem> implements Cluster<T>, PointQuadTree.Item {
        private final T clusterItem;
        private final LatLng position;
        private final Point point;
        private Set<T> itemSet;

        private QuadItem(T item) {
            this.clusterItem = item;
            this.position = item.getPosition();
            this.point = NonHierarchicalDistanceBasedAlgorithm.projection.toPoint(this.position);
            this.itemSet = Collections.singleton(clusterItem);
        }

        public Set<T> getItemSet() {
            return this.itemSet;
        }

        public Point getPoint() {
            return this.point;
        }

        public LatLng getPosition() {
            return this.position;
        }

        public int getSize() {
            return 1;
        }

        @Override
        public Collection getItems() {
            return getItemSet();
        }

        /**
         * Hashing and equality by the wrapped item let removeItem and the visited and distance
         * maps match a stored wrapper with a new one.
         */
        public int hashCode() {
            return this.clusterItem.hashCode();
        }

        public boolean equals(Object other) {
            return !(other instanceof NonHierarchicalDistanceBasedAlgorithm.QuadItem) ? false : ((NonHierarchicalDistanceBasedAlgorithm.QuadItem) other).clusterItem.equals(this.clusterItem);
        }
    }
}

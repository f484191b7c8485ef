/*
 * Compares dotted numeric version strings part by part as integers, so "1.2.10" is newer than
 * "1.2.9".
 */
package com.telnedex.kitapyurdu.utils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class Version implements Comparable<Version> {

    private final List<Integer> versionNumbers;

    /**
     * Every part must parse as an int, so "1.2-beta" or an empty part throws
     * NumberFormatException.
     */
    public Version(String versionName) {
        this.versionNumbers = Arrays.stream(versionName.split("\\."))
                .map(Integer::parseInt)
                .collect(Collectors.toList());
    }

    @Override
    public int compareTo(Version other) {
        for (int i = 0; i < Math.min(this.versionNumbers.size(), other.versionNumbers.size()); i++) {
            int comparison = this.versionNumbers.get(i).compareTo(other.versionNumbers.get(i));
            if (comparison != 0) {
                return comparison;
            }
        }
        // When all shared parts are equal, the longer version is greater, so "1.2" sorts before
        // "1.2.0".
        return Integer.compare(this.versionNumbers.size(), other.versionNumbers.size());
    }
}

/*
 * Orders a request's candidate URLs for retrying: unmarked URLs first, then slow ones, then failed
 * ones. The marks live in static sets shared by every instance. next hands out candidates in that
 * order and counts rounds up to maxRounds, so callers should check hasMoreRounds first.
 */
package com.bykv.vk.openvk.component.video.cache3;

import androidx.annotation.NonNull;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class UrlRotator {

  /**
   * Nothing shown ever removes a mark, so a URL stays demoted for the life of the process.
   */
  private static final Set<String> failedSources = new HashSet<>();
  private static final Set<String> slowSources = new HashSet<>();

  private final ArrayList<Candidate> candidates;
  private final int size, maxRounds;
  private int cursor = -1, round;

  public class Candidate {

    final String url;
    int sequence;

    Candidate(String url) {
      this.url = url;
    }

    void markFailed() {
      failedSources.add(url);
    }

    void markSlow() {
      slowSources.add(url);
    }

    @Override
    public String toString() {
      return url;
    }
  }

  UrlRotator(@NonNull List<String> urls) {
    if (urls.isEmpty()) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }
    size = urls.size();
    candidates = new ArrayList<>(size);
    ArrayList<Candidate> visitedSources = null;
    // This local list shadows the static set, so the static set is reached through
    // UrlRotator.failedSources.
    ArrayList<Candidate> failedSources = null;
    // Unmarked URLs come first, then slow ones, then failed ones.
    for (String url : urls) {
      Candidate candidate = new Candidate(url);
      if (UrlRotator.failedSources.contains(url)) {
        if (failedSources == null) {
          failedSources = new ArrayList<>();
        }
        failedSources.add(candidate);
      } else if (UrlRotator.slowSources.contains(url)) {
        if (visitedSources == null) {
          visitedSources = new ArrayList<>();
        }
        visitedSources.add(candidate);
      } else {
        candidates.add(candidate);
      }
    }
    if (visitedSources != null) {
      candidates.addAll(visitedSources);
    }
    if (failedSources != null) {
      candidates.addAll(failedSources);
    }
    Integer cacheVersionLocal = VideoCacheGlobal.cacheVersion;
    // A positive global cacheVersion wins. Otherwise the limit is one round for two or more URLs
    // and two for a single URL.
    maxRounds = null == cacheVersionLocal || cacheVersionLocal <= 0 ? (size >= 2 ? 1 : 2)
        : cacheVersionLocal;
  }

  boolean hasMoreRounds() {
    return round < maxRounds;
  }

  Candidate next() {
    if (!hasMoreRounds()) {
      throw new NoSuchElementException();
    }
    int nextIndex = cursor + 1;
    // Example with size 3: the calls return indices 0, 1 and 2. The third call resets cursor and
    // ends round 0, so each round covers the whole list.
    if (nextIndex >= size - 1) {
      cursor = -1;
      ++round;
    } else {
      cursor = nextIndex;
    }
    Candidate c = candidates.get(nextIndex);
    // The round and cursor are already updated here, so size 3 gives sequences 0, 1 and 2, then 3,
    // 4 and 5.
    c.sequence = round * size + cursor;
    return c;
  }

  /**
   * The single-URL constructor ignores the marks and cacheVersion and allows one call to next.
   */
  UrlRotator(@NonNull String url) {
    candidates = new ArrayList<>(1);
    candidates.add(new Candidate(url));
    size = 1;
    maxRounds = 1;
  }
}

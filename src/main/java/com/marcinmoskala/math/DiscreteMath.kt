/*
 * Provides combinatorics helpers over sets and lists: subsets, combinations with and without
 * repetition, set partitions and permutations, each paired with a function that counts them. The
 * enumerators recurse by taking the first element and joining it to results built for the rest.
 * The counting functions use factorial or small recurrences. The JvmName annotation makes these
 * top-level functions callable from Java as static methods of DiscreteMath.
 */
@file:JvmName("DiscreteMath")

package com.marcinmoskala.math

/**
 * Builds the whole powerset and keeps the subsets of the requested size, so work grows with 2^size
 * for any combinationSize; a size outside 0..size gives an empty set.
 */
fun <T> Set<T>.combinations(combinationSize: Int): Set<Set<T>> =
        powerset().filter { it.size == combinationSize }.toSet()

fun <T> Set<T>.combinationsNumber(combinationSize: Int): Long {
    // For example, 5 elements taken 2 at a time gives 120 / (2 * 6) = 10.
    if (combinationSize !in 0..size) return 0
    return size.factorial() / (combinationSize.factorial() * (size - combinationSize).factorial())
}

// Each combination maps an element to the number of times it is picked
fun <T> Set<T>.combinationsWithRepetitions(combinationSize: Int): Set<Map<T, Int>> = when {
    combinationSize < 0 -> setOf()
    // An empty selection has exactly one result, the empty map, even on an empty set; this is
    // where the recursion stops.
    combinationSize == 0 -> setOf(mapOf())
    isEmpty() -> setOf()
    else -> {
        // Tries every count of head from 0 to combinationSize and fills the remainder from tail; a
        // zero count adds no key. For example, {a,b} with size 2 gives {b=2}, {a=1,b=1} and {a=2}.
        val head = first()
        val tail = drop(1).toSet()
        (0..combinationSize).flatMap { headCount ->
            tail.combinationsWithRepetitions(combinationSize - headCount).map { rest ->
                if (headCount == 0) rest else rest + (head to headCount)
            }
        }.toSet()
    }
}

/**
 * Uses the stars-and-bars count C(size + k - 1, k); for example, 3 elements with k 2 gives 4! /
 * (2! * 2!) = 6.
 */
fun <T> Set<T>.combinationsWithRepetitionsNumber(combinationSize: Int): Long = when {
    combinationSize < 0 -> 0
    combinationSize == 0 -> 1
    isEmpty() -> 0
    else -> (size + combinationSize - 1).factorial() / (combinationSize.factorial() * (size - 1).factorial())
}

// All partitions of the set into exactly groupsNum non-empty subsets
fun <T> Set<T>.splits(groupsNum: Int): Set<Set<Set<T>>> = when {
    groupsNum < 0 -> setOf()
    // Only the empty set split into zero groups has a partition, the empty one, and the recursion
    // reaches it once every element is placed.
    isEmpty() -> if (groupsNum == 0) setOf(setOf()) else setOf()
    groupsNum == 0 -> setOf()
    else -> {
        // Head either forms its own singleton group next to a (groupsNum - 1)-group split of tail,
        // or is added to one group of a groupsNum-group split of tail.
        val head = first()
        val tail = drop(1).toSet()
        val withHeadAlone = tail.splits(groupsNum - 1).map { it + setOf(setOf(head)) }
        // A tail split with k groups yields k new splits, one for each group that receives head.
        val withHeadJoined = tail.splits(groupsNum).flatMap { split ->
            split.map { part -> split.minusElement(part).plusElement(part + head) }
        }
        (withHeadAlone + withHeadJoined).toSet()
    }
}

/**
 * Multiplies in Long starting from 1, so an empty iterable gives 1.
 */
fun product(list: Iterable<Int>): Long = list.fold(1L) { a, b -> a * b }

fun productLong(list: Collection<Long>) = list.fold(1L) { a, b -> a * b }

fun <T, V> List<T>.times(other: List<V>): List<Pair<T, V>> =
        this.flatMap { tElement ->
            other.map { otherElement -> tElement to otherElement }
        }

/**
 * The distinct JVM name keeps this overload from clashing with the pair version after type
 * erasure, because both take List parameters.
 */
@JvmName("listOfPairTimes")
fun <T, V, R> List<Pair<T, V>>.times(other: List<R>): List<Triple<T, V, R>> =
        flatMap { tElement ->
            other.map { otherElement -> Triple(tElement.first, tElement.second, otherElement) }
        }

/**
 * Multiplies repeatedly in Int; a zero or negative power gives an empty range and therefore 1.
 */
fun Int.pow(power: Int): Int = (1..power).fold(1) { acc, _ -> acc * this }

// Number of ways to write numberToSplit as a sum of exactly parts positive integers
fun splitsNumber(numberToSplit: Int, parts: Int): Int = when {
    numberToSplit < 0 || parts < 0 -> 0
    numberToSplit == parts -> 1
    parts == 0 || parts > numberToSplit -> 0
    // Either some part equals 1, leaving n-1 split into k-1 parts, or every part is at least 2,
    // leaving n-k split into k parts after one is subtracted from each. For example, 5 into 2 is
    // p(4,1) + p(3,2) = 1 + 1 = 2.
    parts == 1 -> 1
    else -> splitsNumber(numberToSplit - 1, parts - 1) + splitsNumber(numberToSplit - parts, parts)
}

fun <T> Set<T>.splitsNumber(groupsNum: Int): Int {
    // Stirling number of the second kind
    fun setSplitsNumber(n: Int, k: Int): Int = when {
        // Element n either joins one of the k groups of the other n-1 elements or starts a new
        // group; for example, S(3,2) = 2*S(2,2) + S(2,1) = 2 + 1 = 3.
        n < 0 || k < 0 -> 0
        n == k -> 1
        k == 0 || k > n -> 0
        else -> k * setSplitsNumber(n - 1, k) + setSplitsNumber(n - 1, k - 1)
    }
    return setSplitsNumber(size, groupsNum)
}

/**
 * With no divisors, all() is true, so every value in the range is counted.
 */
fun countDivisiveBy(range: IntRange, vararg divisors: Int) = range.count { i -> divisors.all { i % it == 0 } }

fun countNonDivisiveBy(range: IntRange, vararg divisors: Int) = range.count { i ->
    divisors.all { i % it != 0 }
}

fun divisiveBy(range: IntRange, vararg divisors: Int) = range.filter { i -> divisors.all { i % it == 0 } }

fun nonDivisiveBy(range: IntRange, vararg divisors: Int) = range.filter { i ->
    divisors.all { i % it != 0 }
}

/**
 * Multiplies 1..this in Long; 0 and negative inputs give an empty range and therefore 1.
 */
fun Int.factorial(): Long = (1..this).fold(1L) { acc, i -> acc * i }

/**
 * Each element doubles the result by being added to every subset so far: [a,b] goes {{}} to
 * {{},{a}} to {{},{a},{b},{a,b}}.
 */
fun <T> Collection<T>.powerset(): Set<Set<T>> =
        fold(setOf(emptySet<T>())) { acc, element -> acc + acc.map { it + element } }

fun <T> Collection<T>.getPowersetSize(): Int = 2.pow(size)

/**
 * Inserts before the item now at index; passing size appends.
 */
fun <T> List<T>.plusAt(index: Int, element: T): List<T> = take(index) + element + drop(index)

fun <T> Set<T>.permutations(): Set<List<T>> = toList().permutations()

fun <T> Set<T>.permutationsNumber(): Long = if (isEmpty()) 0 else size.factorial()

fun <T> List<T>.sublistsBySplitters(splitter: (T) -> Boolean): List<List<T>> {
    // The collector holds the current run of non-splitter items across lambda calls; the run left
    // after the last splitter is appended at the end.
    val collector: MutableList<T> = mutableListOf()
    return flatMap {
        if (splitter(it)) {
            // A splitter closes the run with a copy, then clears it; leading or consecutive
            // splitters add nothing.
            if (collector.isNotEmpty()) listOf(collector.toList()).also { collector.clear() }
            else listOf()
        } else {
            collector.add(it)
            listOf()
        }
    } + listOf(collector)
}

fun <T> List<T>.permutations(): Set<List<T>> = when {
    isEmpty() -> setOf()
    size == 1 -> setOf(listOf(get(0)))
    else -> {
        // Inserts the first element at every position of each permutation of the rest, so [a,b,c]
        // gives 2 permutations times 3 positions = 6.
        val element = get(0)
        drop(1).permutations().flatMap { sublist ->
            (0..sublist.size).map { i -> sublist.plusAt(i, element) }
        }.toSet()
    }
}

// Equal elements are not distinguished, so repeated orderings are counted once
fun <T> List<T>.permutationsNumber(): Long = if (isEmpty()) 0
else size.factorial() / productLong(groupBy { it }.map { it.value.size.factorial() })

package jp.telrelia.app.util

import androidx.recyclerview.widget.DiffUtil as l_2

import java.util.Arrays
import java.util.Collections

interface DiffUtilAvailable<T> {

    fun isTheSame(other: T): Boolean

    fun getChangePayload(newItem: T): Any?

    fun isContentsTheSame(other: T): Boolean

    companion object {
        // Myers diff over the two lists; moves are not detected.
        fun calculateDiff(old: List<*>, new: List<*>): l_2.c_2 {
            val callback = DiffCallback(old, new)

            val oldSize = old.size
            val newSize = new.size
            val result = ArrayList<l_2.f_2>()
            val stack = ArrayList<l_2.e_2>()

            val fullRange = l_2.e_2(0)
            fullRange.a = 0
            fullRange.b = oldSize
            fullRange.c = 0
            fullRange.d = newSize
            stack.add(fullRange)
            // Sized so every diagonal index offset by max stays in bounds; old 3, new 5 gives max
            // 3+5+2 = 10 and arrays of 20.
            val max = oldSize + newSize + Math.abs(oldSize - newSize)
            var forward = IntArray(max * 2)
            var backward = IntArray(max * 2)
            val rangePool = ArrayList<l_2.e_2>()

            while (!stack.isEmpty()) {
                val range = stack.removeAt(stack.size - 1)
                val snake = diffPartial(
                    callback,
                    range.a,
                    range.b,
                    range.c,
                    range.d,
                    forward,
                    backward,
                    max
                )
                if (snake != null) {
                    // Only snakes with at least one diagonal step are recorded; zero-length ones
                    // still split the range.
                    if (snake.c > 0) {
                        result.add(snake)
                    }
                    // diffPartial returns coordinates relative to the range; shift them to
                    // absolute list positions.
                    snake.a += range.a
                    snake.b += range.c
                    val left = if (rangePool.isEmpty())
                        l_2.e_2()
                    else
                        rangePool.removeAt(rangePool.size - 1)
                    left.a = range.a
                    left.c = range.c
                    // The left range ends where the snake's path begins. For a forward snake that
                    // is one step back, past the removal or insertion that led into it.
                    if (snake.e) {
                        left.b = snake.a
                        left.d = snake.b
                    } else {
                        if (snake.d) {
                            left.b = snake.a - 1
                            left.d = snake.b
                        } else {
                            left.b = snake.a
                            left.d = snake.b - 1
                        }
                    }
                    stack.add(left)
                    // For a backward snake the right range starts one step further, past the
                    // removal or insertion that follows it.
                    if (snake.e) {
                        if (snake.d) {
                            range.a = snake.a + snake.c + 1
                            range.c = snake.b + snake.c
                        } else {
                            range.a = snake.a + snake.c
                            range.c = snake.b + snake.c + 1
                        }
                    } else {
                        range.a = snake.a + snake.c
                        range.c = snake.b + snake.c
                    }
                    stack.add(range)
                } else {
                    // A range with an empty side yields no snake, so its object is kept for reuse
                    // as a later left range.
                    rangePool.add(range)
                }
            }

            Collections.sort(result, l_2.a)

            return l_2.c_2(callback, result, forward, backward, false)
        }

        // Finds the middle snake of the given range, or null if either side of it is empty.
        private fun diffPartial(
            callback: DiffCallback,
            startOld: Int,
            endOld: Int,
            startNew: Int,
            endNew: Int,
            forward: IntArray,
            backward: IntArray,
            kOffset: Int
        ): l_2.f_2? {
            val oldSize = endOld - startOld
            val newSize = endNew - startNew

            if (endOld - startOld < 1 || endNew - startNew < 1) {
                return null
            }

            val delta = oldSize - newSize
            // Half the worst-case edit distance; old 3, new 5 gives (8+1)/2 = 4 rounds.
            val dLimit = (oldSize + newSize + 1) / 2
            Arrays.fill(forward, kOffset - dLimit - 1, kOffset + dLimit + 1, 0)
            // Backward diagonals are centred on delta, so that window is shifted by delta and
            // starts at the far end, oldSize.
            Arrays.fill(backward, kOffset - dLimit - 1 + delta, kOffset + dLimit + 1 + delta, oldSize)
            // With an odd delta the paths can only meet on a forward step; with an even one, only
            // on a backward step.
            val checkInForward = delta % 2 != 0

            for (d in 0..dLimit) {
                var k = -d
                while (k <= d) {
                    var x: Int
                    var removal: Boolean
                    // Step down from k+1, keeping x, or right from k-1, advancing x by one,
                    // whichever reaches further.
                    if (k == -d || k != d && forward[kOffset + k - 1] < forward[kOffset + k + 1]) {
                        x = forward[kOffset + k + 1]
                        removal = false
                    } else {
                        x = forward[kOffset + k - 1] + 1
                        removal = true
                    }

                    var y = x - k

                    while (x < oldSize && y < newSize && callback.b(startOld + x, startNew + y)) {
                        ++x
                        ++y
                    }

                    forward[kOffset + k] = x
                    // Only diagonals the backward pass could have reached in d-1 rounds can
                    // overlap here.
                    if (checkInForward && k >= delta - (d - 1) && k <= delta + (d - 1) && forward[kOffset + k] >= backward[kOffset + k]) {
                        val outSnake = l_2.f_2()
                        outSnake.a = backward[kOffset + k]
                        outSnake.b = outSnake.a - k
                        outSnake.c = forward[kOffset + k] - backward[kOffset + k]
                        outSnake.d = removal
                        outSnake.e = false
                        return outSnake
                    }
                    k += 2
                }
                var kx = -d
                while (kx <= d) {
                    val backwardK = kx + delta
                    var x: Int
                    val removal: Boolean
                    if (backwardK == d + delta || backwardK != -d + delta && backward[kOffset + backwardK - 1] < backward[kOffset + backwardK + 1]) {
                        x = backward[kOffset + backwardK - 1]
                        removal = false
                    } else {
                        x = backward[kOffset + backwardK + 1] - 1
                        removal = true
                    }

                    var y = x - backwardK

                    while (x > 0 && y > 0 && callback.b(
                            startOld + x - 1,
                            startNew + y - 1
                        )
                    ) {
                        --x
                        --y
                    }

                    backward[kOffset + backwardK] = x
                    if (!checkInForward && backwardK >= -d && backwardK <= d && forward[kOffset + backwardK] >= backward[kOffset + backwardK]) {
                        val outSnake = l_2.f_2()
                        outSnake.a = backward[kOffset + backwardK]
                        outSnake.b = outSnake.a - backwardK
                        outSnake.c = forward[kOffset + backwardK] - backward[kOffset + backwardK]
                        outSnake.d = removal
                        outSnake.e = true
                        return outSnake
                    }
                    kx += 2
                }
            }

            // Reached only when the paths never meet within dLimit rounds.
            throw IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.")
        }
    }
}

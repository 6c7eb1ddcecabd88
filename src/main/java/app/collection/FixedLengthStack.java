/*
 * Keeps the latest mCount elements in a circular array, and once the array is full each new
 * element overwrites the oldest. push writes to the slot after mIndex, wrapping to 0. mIndex marks
 * the newest slot and mStartIndex the oldest, and size and get work out their answers from those
 * two. get(0) is the oldest element and get(size()-1) the newest.
 */
package app.collection;

import java.util.Arrays;

/**
 * 设定固定长度的栈
 * （不处理null）
 */
public class FixedLengthStack<E> {
	
	// Array to store elements
	public E[] mData;
	
	// The index of element
	public int mIndex = -1;

	//The length of stack
	public int mCount;

	/**
	 * Slot of the oldest element. It is -1 before any push and 0 until the first wrap; after that
	 * it is the slot after mIndex, or 0 when mIndex is the last slot.
	 */
	public int mStartIndex = -1;
	
	public FixedLengthStack(int count) {
		if (count < 1) {
			throw new IllegalArgumentException("mCount must > 0");
		}
		this.mCount = count;
		initArray(count);
	}
	
	public E get(int index) {
		if (index >= mCount) {
			throw new IllegalArgumentException("max is--" + mCount + "--index is-->" + mIndex);
		}
		return mData[getRealIndex(index)];
	}
	
	/**
	 * 获取真实的索引值
	 */
	public final int getRealIndex(int index) {
		// While the oldest element sits in slot 0, logical and physical positions are the same.
		if (mStartIndex == 0) {
			return index;
		} 
		
		boolean ifContainsHead = (mIndex == mCount - 1) ? true : false;
		if (ifContainsHead) {
			return index;
		} else {
			// 头部起始值
			int tempHeadIndex = mCount - (mCount - (mIndex + 1));
			// 从头部向后查找第index个数字，最终得到返回值
			int returnIndex = tempHeadIndex + index;
			// tempHeadIndex reduces to mIndex+1, the oldest slot. With mCount=3 and mIndex=0,
			// get(0) maps to slot 1 and get(1) to slot 2; get(2) gives 3, which wraps to
			// 2-(3-1)=0.
			if (returnIndex < mCount) {
				return returnIndex;
			} else {
				return index - (mCount - (mIndex + 1));
			}
		}
	}
	
	/**
	 * 更新起始索引
	 * @param index
	 */
	public final void updateStartIndex(int index) {
		if (mStartIndex == -1) {
			mStartIndex = 0;
		} else if (mStartIndex == 0) {
			// mIndex still holds the previous slot here. A write landing on 0 right after the last
			// slot is the first overwrite, which makes slot 1 the oldest.
			boolean ifContainsHead = (mIndex == mCount - 1 && index == 0) ? true : false;
			if (ifContainsHead) {
				mStartIndex = 1;
			}
		} else {
			// Once wrapped, the oldest element follows the slot just written. With mCount=3,
			// writing slot 1 moves the start to 2, and writing slot 2 moves it back to 0.
			int nextStartIndex = index + 1;
			if (nextStartIndex < mCount) {
				mStartIndex = nextStartIndex;
			} else {
				mStartIndex = 0;
			}
		}
	}
	
	/**
	 * 栈压入新元素
	 * @param element
	 */
	public void push(E element) {
		int index = nextIndex(mIndex);
		mData[index] = element;
		// Must run before mIndex is reassigned, because updateStartIndex compares against the
		// previous newest slot.
		updateStartIndex(index);
		mIndex = index;
	}
	
	/**
	 * 实际长度
	 */
	public int size() {
		if (mStartIndex == -1) {
			return 0;
		} else if (mStartIndex == 0) {
			return mIndex + 1;
		} else {
			// After a wrap the start trails mIndex by one, so every slot is filled.
			if (mStartIndex - 1 == mIndex) {
				return mCount;
			} else {
				if (mIndex > mStartIndex) {
					return mIndex - mStartIndex + 1;
				} else if (mIndex == mStartIndex) {
					return 1;
				} else {
					return mIndex + 1 + (mCount - mStartIndex);
				}
			}
		}
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FixedLengthStack");
		builder.append("{");
		builder.append("mData=").append(Arrays.toString(mData));
		builder.append("--Size-->").append(size());
		builder.append("--mIndex-->").append(mIndex);
		builder.append("--mStartIndex-->").append(mStartIndex);
		builder.append("}");
		return builder.toString();
	}
	
	@SuppressWarnings("unchecked")
	public final void initArray(int capacity) 
	{
		// 指定の長さを持つ、新規配列を生成
		mData = (E[]) new Object[capacity]; 
	}

	/**
	 * 下一个写入位置
	 */
	public final int nextIndex(int headIndex)
	{
		// 最初のエレメントの場合、index = 0を返す
		if (headIndex == -1) 
		{
			return 0;
		}
		// 最後のエレメントの場合、index = 0を返す
		if (headIndex >= (mCount - 1))
		{
			return 0;
		}

		// 上記以外の場合、index + 1を返す。
		return headIndex + 1;
	}
}

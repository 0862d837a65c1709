/*
 * Splits text on the literal token %n into a queue of lines that the parsers consume in order;
 * split loses trailing empty lines, getNext returns null once the queue is empty, and isNextEmpty
 * treats the end of the queue as a blank line.
 */
package ZalraNo.Seasons.Versioning;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class TextBuffer
{
	private Queue<String> que;
	
	public TextBuffer(String text)
	{
		String[] all = text.split("%n");
		que = new LinkedBlockingQueue<String>();
		for(String temp : all)
		{
			que.add(temp);
		}
	}
	
	public void delQueue()
	{
		que.clear();
		que = null;
	}
	
	public String getNext ()
	{
		return que.poll();
	}
	
	public boolean hasNext()
	{
		return !que.isEmpty();
	}
	
	public boolean isNextEmpty()
	{
		String next = que.peek();
		if(next == null)
		{
			return true;
		}
		else
		{
			return next.isEmpty();
		}
	}
}

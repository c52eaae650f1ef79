package app.trace;

public final class StackTraceLimiter implements StackTraceTrimmer {
  public final int maxDepth;

  public StackTraceLimiter() {
    this.maxDepth = 1024;
  }

  public StackTraceLimiter(int maxDepth) {
    this.maxDepth = maxDepth;
  }

  @Override
  public StackTraceElement[] trim(StackTraceElement[] elements) {
    // Within the limit, the same array is returned, not a copy.
    if (elements.length <= this.maxDepth) {
      return elements;
    }
    // Keep the head and the tail of the trace, dropping the middle.
    int suffixLength = this.maxDepth / 2;
    // The prefix gets the extra element on odd limits: maxDepth 5 keeps the first 3 and the last
    // 2; 1024 keeps 512 and 512.
    int prefixLength = this.maxDepth - suffixLength;
    StackTraceElement[] newTrace = new StackTraceElement[this.maxDepth];
    System.arraycopy(elements, 0, newTrace, 0, prefixLength);
    System.arraycopy(elements, elements.length - suffixLength, newTrace, prefixLength, suffixLength);
    return newTrace;
  }
}

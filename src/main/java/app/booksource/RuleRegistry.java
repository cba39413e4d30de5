/*
 * Static holder for one BookContentHelper reference and a set of function objects built once at
 * class load. These are FunctionAdapter, RuleFunctions and ReaderInitSupplier instances, each told
 * apart by the int passed to its constructor, plus a ContentStartFn.
 */
package app.booksource;

import app.lambda.FunctionAdapter;
import app.reader.ReaderInitSupplier;

public abstract class RuleRegistry {
	/**
	 * Starts null and is not set in this class, so readers must handle null until other code
	 * assigns it.
	 */
	public static BookContentHelper service;

	public static kotlin.jvm.functions.Function1 titleMapper = new FunctionAdapter(19);

	public static kotlin.jvm.functions.Function2 selectRule = new RuleFunctions(2);

	public static kotlin.jvm.functions.Function2 pageMapper = new RuleFunctions(4);

	public static kotlin.jvm.functions.Function2 pageRule = new RuleFunctions(3);

	public static kotlin.jvm.functions.Function0 filterRule = new ReaderInitSupplier(19);

	public static kotlin.jvm.functions.Function0 rangeRule = new ReaderInitSupplier(20);

	public static kotlin.jvm.functions.Function1 listMapper = new FunctionAdapter(22);

	public static kotlin.jvm.functions.Function1 idMapper = new FunctionAdapter(20);

	public static kotlin.jvm.functions.Function1 chapterMapper = new FunctionAdapter(21);

	/**
	 * Built with a null continuation. ContentStartFn.invoke makes a fresh instance for each call,
	 * so this object only serves as the callable entry point.
	 */
	public static kotlin.jvm.functions.Function5 contentSetup = new ContentStartFn(5, null);

	public static kotlin.jvm.functions.Function1 sortMapper = new FunctionAdapter(23);

	public static kotlin.jvm.functions.Function2 textRule = new RuleFunctions(5);
}

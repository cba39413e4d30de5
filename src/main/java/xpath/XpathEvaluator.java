/*
 * Evaluates an XPath expression against a fixed set of jsoup elements and flattens the outcome
 * into a list of XpathValue. evaluate builds a lexer and a parser over the expression text and
 * parses it into a tree. An ExpressionEvaluator then walks that tree, starting from one scope over
 * the elements whose parent is a root scope over the same elements. The result is split by type:
 * element sets and string lists give one entry per item, and single values give one entry. Any
 * exception on the way is rethrown as XpathSyntaxErrorException.
 */
package xpath;

import app.compose.view.TokenBuffer;

import automaton.LexerSimulator;
import automaton.ParserSimulator;

import charinput.CharInput;

import dates.DateFormats;

import diagnostics.ThrowableText;

import errorhandling.ParseErrorHandler;

import inputs.InputFactory;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import logging.LoggerRegistry;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.seimicrawler.xpath.exception.XpathSyntaxErrorException;

import xpathengine.EvalScope;
import xpathengine.EvalValue;
import xpathengine.ExpressionEvaluator;

import xpathgrammar.RootExpression;
import xpathgrammar.XpathRuleParser;
import xpathgrammar.XpathTokenizer;

public final class XpathEvaluator {
	public final Elements elements;

	public XpathEvaluator(Elements elements) {
		this.elements = elements;
	}

	/**
	 * @param xpath xpath规则
	 * @return 求值后的内容
	 */
	public LinkedList evaluate(String xpath) {
		LinkedList<XpathValue> result = new LinkedList<>();
		try {
			// 组装词法、语法分析器, 以当前元素集合作为根作用域求值
			CharInput input = InputFactory.fromText(xpath);
			XpathTokenizer lexer = new XpathTokenizer(input);
			lexer.interpreter = new LexerSimulator(lexer, XpathTokenizer.stateMachine, XpathTokenizer.decisionTables, XpathTokenizer.contextCache);
			TokenBuffer tokenBuffer = new TokenBuffer();
			tokenBuffer.tokens = new ArrayList<>(100);
			tokenBuffer.position = -1;
			tokenBuffer.source = lexer;
			XpathRuleParser xpathExpressionParser = new XpathRuleParser(tokenBuffer);
			xpathExpressionParser.interpreter = new ParserSimulator(xpathExpressionParser, XpathRuleParser.stateMachine, XpathRuleParser.decisionTables, XpathRuleParser.contextCache);
			xpathExpressionParser.errorHandler = new ParseErrorHandler(1);
			RootExpression predicateExecutor = xpathExpressionParser.parseRoot();
			ExpressionEvaluator visitor = new ExpressionEvaluator();
			LoggerRegistry.forClass(ExpressionEvaluator.class);
			// The stack and the root scope are both set on the visitor before accept runs, with
			// the child scope on top when evaluation starts.
			Stack stack = visitor.scopeStack = new Stack<>();
			EvalScope rootScope = visitor.rootScope = new EvalScope(elements);
			EvalScope scope = new EvalScope(elements);
			scope.parent = rootScope;
			stack.push(scope);
			EvalValue o = (EvalValue) predicateExecutor.accept(visitor);
			// A null result still yields one entry holding an empty string.
			if (o == null) {
				result.add(XpathValue.of(""));
				return result;
			}
			// 展开元素计算得到的集合
			if (o.value instanceof Elements) {
				// An empty element set yields an empty list.
				for (Element e : (Elements) o.value) {
					result.add(XpathValue.of(e));
				}
			} else if (o.value instanceof List) { //string类型的集合
				for (String e : (List<String>) o.value) {
					result.add(XpathValue.of(e));
				}
			} else if (o.value instanceof String) {
				result.add(XpathValue.of(o.asString()));
			} else if (o.value instanceof Number) {
				Class classType = o.value == null ? Object.class : o.value.getClass();
				// Long and Integer keep integer form through asLong, while any other Number goes
				// through asDouble: Integer 3 gives 3L, and Double 2.5 gives 2.5.
				if (classType.isAssignableFrom(Long.class) || classType.isAssignableFrom(Integer.class)) {
					result.add(XpathValue.of(o.asLong()));
				} else {
					result.add(XpathValue.of(o.asDouble()));
				}
			} else if (o.value instanceof Boolean) {
				result.add(XpathValue.of(o.asBoolean()));
			} else if (o.value instanceof Date) {
				Date date;
				if (o.value instanceof String) {
					String v = (String) o.value;
					try {
						date = DateFormats.FORMAT_A.parse(v);
					} catch (ParseException e) {
						// The exception is unchecked and is rewrapped by the catch below.
						throw new org.seimicrawler.xpath.exception.XpathParserException("cast to date fail. vale = " + o.value);
					}
				} else if (o.value instanceof Date) {
					date = (Date) o.value;
				} else {
					throw new org.seimicrawler.xpath.exception.XpathParserException("cast to date fail. vale = " + o.value);
				}

				result.add(XpathValue.of(date));
			} else { // 不转换
				// Any other type is kept as its asString text.
				result.add(XpathValue.of(o.asString()));
			}
			return result;
		} catch (Exception e) {
			// The cause's text from ThrowableText.describe is appended and the original exception
			// is kept as the cause. This also covers exceptions thrown by the branches above.
			String m =
				"Please check the syntax of your xpath expr or commit a Issue. ".concat(ThrowableText.describe(e));
			throw new XpathSyntaxErrorException(m, e);
		}
	}
}

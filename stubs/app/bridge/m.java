// Stand-in for Compose UI's DragAndDropEvent under the renamed name app.bridge.m: the event a drag-and-drop
// traversal (MultiLambda[14]) carries from node to node.
package app.bridge;

public class m {
}

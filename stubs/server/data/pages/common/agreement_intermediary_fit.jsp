<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>居间协议</title></head>
<body><h3>居间协议</h3><p>Intermediary agreement page of the backend stand-in.</p></body></html>
